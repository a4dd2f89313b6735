/*
 * Exercises MulticastUtil over real sockets: a send pinned to the loopback interface, a send to a
 * group joined on every up Ethernet interface, and the address and interface filters. The received
 * bytes must equal the sent ones, and each receive waits at most five seconds.
 */
package com.bc.license.utilities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import com.bc.license.utilities.MulticastUtil.AddressFilter;
import com.bc.license.utilities.MulticastUtil.NICFilter;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Set;

import org.junit.Test;

public class MulticastUtilTest {

	/**
	 * Uses the platform default charset, which does not matter because both sides compare the same
	 * bytes.
	 */
	private static final byte[] MESSAGE = "hello".getBytes();

	private static NetworkInterface loopback() throws Exception {
		return NetworkInterface.getByInetAddress(InetAddress.getByName("127.0.0.1"));
	}

	private static void assertReceives(DatagramSocket socket) throws Exception {
		// A lost datagram fails the test with SocketTimeoutException instead of hanging it.
		socket.setSoTimeout(5000);
		// 64 bytes is ample for the five-byte message; getLength trims the buffer to what arrived.
		DatagramPacket packet = new DatagramPacket(new byte[64], 64);
		socket.receive(packet);
		assertArrayEquals(MESSAGE, Arrays.copyOf(packet.getData(), packet.getLength()));
	}

	@Test
	public void broadcastsThroughOneInterface() throws Exception {
		InetAddress localhost = InetAddress.getByName("127.0.0.1");
		// Port 0 lets the system pick a free port, which getLocalPort reads back.
		try (DatagramSocket receiver = new DatagramSocket(new InetSocketAddress(localhost, 0))) {
			MulticastUtil.sendMulticast(localhost, receiver.getLocalPort(), MESSAGE, null, loopback());
			assertReceives(receiver);
		}
	}

	@Test
	public void multicastsThroughEveryEthernetInterface() throws Exception {
		Set<NetworkInterface> nics = MulticastUtil.getNICs(NICFilter.UP, NICFilter.ETH_NIC);
		// Skips, rather than fails, on hosts with no up Ethernet interface.
		assumeFalse(nics.isEmpty());
		InetAddress group = InetAddress.getByName("239.255.42.99");
		try (MulticastSocket receiver = new MulticastSocket(0)) {
			for (NetworkInterface nic : nics) {
				// Joining on each interface lets the datagram arrive whichever one it leaves
				// through.
				receiver.joinGroup(new InetSocketAddress(group, 0), nic);
			}
			MulticastUtil.sendMulticast(group, receiver.getLocalPort(), MESSAGE, 0);
			assertReceives(receiver);
		}
	}

	@Test
	public void filtersAddressesAndInterfaces() throws Exception {
		NetworkInterface loopback = loopback();
		Iterator<InetAddress> addresses = MulticastUtil.getAddresses(loopback, AddressFilter.FILTER_IPV4);
		assertEquals(InetAddress.getByName("127.0.0.1"), addresses.next());
		assertFalse(addresses.hasNext());
		assertFalse(AddressFilter.FILTER_IPV4.apply(InetAddress.getByName("::1")));

		assertTrue(MulticastUtil.getNICs(NICFilter.LOOPBACK).contains(loopback));
		// The loopback is not an Ethernet interface, so the combined filters leave it out.
		assertFalse(MulticastUtil.getNICs(NICFilter.UP, NICFilter.ETH_NIC).contains(loopback));
	}
}
