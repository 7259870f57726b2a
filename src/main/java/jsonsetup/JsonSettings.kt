package jsonsetup

/** Options of a [json.JsonMapper]: the callers' option mask (no option is defined yet). */
class JsonSettings(val flags: Int)
