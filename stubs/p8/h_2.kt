// Stand-in for Compose's selection adjustment (obfuscated name kept); selections here move by character.
package p8

interface h_2
