// Stand-in for kotlin.reflect.KFunction under its shrunk name (a function reference's type).
package Of

interface e_2
