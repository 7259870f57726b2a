package enums

object OrdinalUtils {
    @JvmStatic fun toOrdinal(value: Enum<*>) = value.ordinal
}
