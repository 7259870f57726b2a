// Stand-in for a looked-up service type (obfuscated name kept).
package cf

interface m_2
