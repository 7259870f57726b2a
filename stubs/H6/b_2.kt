// Stand-in for the runtime's unchecked failure (no matching branch, or a failed remote call); obfuscated name kept.
package H6

class b_2(cause: Throwable?, kind: Int) : RuntimeException(cause) {
    constructor(kind: Int) : this(null, kind)
}
