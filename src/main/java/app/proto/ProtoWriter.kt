package app.proto

/** Lays out a message: its fields in order, each with its type's descriptor. */
class ProtoWriter {
    val fields = mutableListOf<Pair<String, String>>()
    fun writeField(name: String, descriptor: String) { fields += name to descriptor }
}
