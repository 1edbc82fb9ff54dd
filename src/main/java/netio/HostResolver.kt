package netio

import java.net.InetAddress

/**
 * Resolves a host name or literal address.
 */
interface HostResolver {
    fun resolve(host: String): InetAddress
}
