// Stand-in for Gson's object constructor (obfuscated name kept).
package h9

interface m_2 { fun u(): Any? }
