package app.lambdas

/** A palette: each entry's label and colour. */
class ColorUtils(val labels: List<String>, private val colors: List<PaletteColor>) {
    fun colorAt(index: Int) = colors[index]
}

class PaletteColor(private val name: String) {
    fun name() = name
}

/** A message of three fields, each with the descriptor of its type. */
class ThreeFieldMessage(val first: FieldType, val second: FieldType, val third: FieldType)

class FieldType(val descriptor: String)
