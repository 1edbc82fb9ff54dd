package netio

import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress

/**
 * Creates the sockets and packets of a UDP exchange.
 */
interface DatagramFactory {
    fun createReceivePacket(buffer: ByteArray): DatagramPacket

    fun createSendPacket(buffer: ByteArray, address: InetAddress, port: Int): DatagramPacket

    fun createSocket(): DatagramSocket
}
