// Stand-in for emoji2's flatbuffer metadata list (shrunk name kept): root table position, vtable start and size, buffer.
package M2

class b_2 {
    @JvmField var a = 0
    @JvmField var b = 0
    @JvmField var c = 0
    @JvmField var d: Any? = null
}
