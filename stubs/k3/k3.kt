// Stand-ins for a source and a selectable item type (obfuscated names kept).
package k3

interface b_2
interface d_2
