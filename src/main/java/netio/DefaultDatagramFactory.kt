/*
 * Builds UDP packets and sockets with the plain java.net constructors; every packet spans the
 * whole given buffer from offset zero.
 */
package netio

import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.SocketException

class DefaultDatagramFactory : DatagramFactory {
    override fun createReceivePacket(buffer: ByteArray): DatagramPacket =
        DatagramPacket(buffer, buffer.size)

    override fun createSendPacket(buffer: ByteArray, address: InetAddress, port: Int): DatagramPacket =
        DatagramPacket(buffer, buffer.size, address, port)

    /**
     * The no-argument socket binds to any free local port, throwing SocketException if binding
     * fails.
     */
    @Throws(SocketException::class)
    override fun createSocket(): DatagramSocket =
        DatagramSocket()
}
