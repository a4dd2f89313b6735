package com.bc.license.utilities;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Multicast Utility class
 */
public class MulticastUtil {

	/**
	 * Predefined VM MAC VID
	 */
	static private byte[][] invalidMacs = {
		{0x00,0x05,0x69},
		{0x00,0x1C,0x14},
		{0x00,0x0C,0x29},
		{0x00,0x50,0x56},
		{0x08,0x00,0x27},
		{0x0A,0x00,0x27},
		{0x00,0x03,(byte)0xFF},
		{0x00,0x15,0x5D},
	};

	/**
	 * multicast ip address filter
	 */
	public static enum AddressFilter{
		ALL,
		FILTER_IPV4,
		FILTER_NOT_LINK_LOCAL;
		
		/**
		 * apply the filter for an input address
		 * @param addr
		 */
		public boolean apply(InetAddress addr){
			if (addr == null) {
				return false;
			}
			switch (this) {
				case FILTER_IPV4:
					return (addr instanceof Inet4Address);
				case FILTER_NOT_LINK_LOCAL:
					return !addr.isLinkLocalAddress();
			default:
				return true;
			}
		}
	}
	
	/**
	 * use to filter network interface find to get 
	 * selected Device card
	 */
	static public enum NICFilter{
		ALL,
		UP,
		VIRTUAL,
		LOOPBACK,
		PHYICAL_ONLY,
		ETH_NIC,
		NOVIRTUAL;
		
		/**
		 * apply the filter for an input network interface
		 * @param input
		 */
		public boolean apply(NetworkInterface input){
			if (input == null) {
				return false;
			}
			try {
				switch (this) {
					case UP:
						return input.isUp();
					case VIRTUAL:
						return input.isVirtual();
				    case LOOPBACK:
				    	return input.isLoopback();
			    	case PHYICAL_ONLY:
			    		// This rule is the same as NOVIRTUAL, plus a check of the MAC prefix
			    		// against invalidMacs.
			    		byte[] mac = input.getHardwareAddress();
			    		return (mac != null 
			    				&& mac.length > 0 
			    				&& !input.isVirtual() 
			    				&& !isVMMac(mac));
			    	case ETH_NIC:
			    		byte[] hw = input.getHardwareAddress();
			    		return ( hw != null 
			    				&& hw.length > 0 
			    				&& !input.isVirtual() 
			    				&& !input.isLoopback() 
			    				&& input.getInetAddresses().hasMoreElements());
			    	case NOVIRTUAL:
			    		byte[] macv = input.getHardwareAddress();
			    		return (macv != null 
			    		&& macv.length > 0 
			    		&& !input.isVirtual());
				default:
					return true;
				}
			} catch (SocketException e) {
				// A SocketException from the interface query becomes unchecked, so callers such as
				// getNICs do not handle it.
				throw new RuntimeException(e);
			}
		}
	}
	
	/**
	 * send multicast or broadcast message to a network interface
	 * 
	 * @param group
	 * @param port
	 * @param message
	 * @param ttl
	 * @param nic
	 * @throws IOException 
	 */
	public static void sendMulticast (InetAddress group, int port, byte[] message,
			Integer ttl,  NetworkInterface nic) throws IOException{
		
		// Only the first IPv4, non-link-local address of the interface is used; binding to it with
		// port 0 makes the datagram leave through this interface from an ephemeral port.
		Iterator<InetAddress> nifAddresses = getAddresses(nic, AddressFilter.FILTER_IPV4, AddressFilter.FILTER_NOT_LINK_LOCAL);
		// An interface with no usable IPv4 address fails like a failed send, so the caller does
		// not count it.
		if (!nifAddresses.hasNext()) {
			System.out.printf("NOT IPV4 ADDRESS ON %s\n",nic.toString());
			throw new IOException("NOT IPV4 ADDRESS ON " + nic);
		}
		InetSocketAddress inetAddr = new InetSocketAddress(nifAddresses.next(), 0);
		DatagramSocket ds = null;
		try {
			// A multicast group gets a MulticastSocket so the TTL can be set; any other address is
			// sent as a broadcast datagram.
			if (group.isMulticastAddress()) {
				MulticastSocket ms = new MulticastSocket(inetAddr);
				// A null ttl keeps the socket's default TTL.
				if(ttl != null){
					ms.setTimeToLive(ttl);
				}
				ds = ms;
			}else{
				ds = new DatagramSocket(inetAddr);
				ds.setBroadcast(true);
			}
			ds.send(new DatagramPacket(message,message.length,group,port));
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}finally{
			if(ds != null){
				ds.close();
			}
		}
	}
	
	/**
	 * get iterator of filtered IP address in a network interface
	 * @param nic
	 * @param filters
	 */
	public static Iterator<InetAddress> getAddresses(
			NetworkInterface nic, AddressFilter ... filters){
		// An explicit null array means no filtering; an empty varargs call also keeps every
		// address, since the loop checks nothing.
		if (filters == null) {
			filters = new AddressFilter[]{AddressFilter.ALL};
		}
		List<InetAddress> filtered = new ArrayList<>();
		Enumeration<InetAddress> addresses = nic.getInetAddresses();
		while (addresses.hasMoreElements()) {
			InetAddress addr = addresses.nextElement();
			filtered.add(addr);
			// Filters are combined with AND: the address is added first and then removed at the
			// first filter that rejects it.
			for(AddressFilter filter: filters){
				if (!filter.apply(addr)) {
					filtered.remove(addr);
					break;
				}
			}
		}
		return filtered.iterator();
	}
	
	
	/**
	 * send Multicast or broadcast to all Ethernet 
	 * Network interface in the device
	 * @param group
	 * @param port
	 * @param message
	 * @param ttl
	 * @throws IOException
	 */
	public static void sendMulticast (
			InetAddress group, int port, byte[] message, Integer ttl) throws IOException{
		int count = 0;
		IOException last = null;
		// Only interfaces that are up and also pass ETH_NIC are used. A set is used, so an
		// interface is never sent to twice.
		Set<NetworkInterface> ethNICs = getNICs(NICFilter.UP, NICFilter.ETH_NIC);
		if (ethNICs.isEmpty()) {
			throw new IOException("NOT FOUND ETHERNET NIC");
		}
		for(NetworkInterface nic: ethNICs){
			try {
				sendMulticast(group, port, message, ttl, nic);
				count++;
			} catch (IOException ex) {
				last = ex;
			}
		}
		// The call fails only when every interface threw; one success is enough to return
		// normally.
		if (count == 0) {
			throw new IOException(new StringBuilder()
					.append("FAIL TO SEND multicast/broadcast Datagram to ")
					.append(group)
					.append(":")
					.append(port)
					.append(" ON ALL NICS").toString(), last);
		}
	}

	/**
	 * get all filtered Network interface in this device
	 * @param filters
	 */
	public static Set<NetworkInterface> getNICs(NICFilter ... filters){
		// Filters are combined with AND, as in getAddresses; a null array keeps every interface.
		if (filters == null) {
			filters = new NICFilter[]{NICFilter.ALL};
		}
		Set<NetworkInterface> filtered = new HashSet<>();
		try {
			Enumeration<NetworkInterface> nics = NetworkInterface.getNetworkInterfaces();
			while (nics.hasMoreElements()) {
				NetworkInterface nic = nics.nextElement();
				filtered.add(nic);
				for(NICFilter filter: filters){
					if(!filter.apply(nic)){
						filtered.remove(nic);
						break;
					}
				}
			}
		} catch (SocketException e) {
			throw new RuntimeException(e);
		}
		return filtered;
	}

    /**
     * Only the first three bytes are compared against the table, so mac must hold at least three
     * bytes. The PHYICAL_ONLY case checks only that it is non-empty.
     */
    private static boolean isVMMac(byte[] mac) {
    	if (mac == null) {
    		return false;
    	}
    	for(byte[] invalid: invalidMacs){
    		if (invalid[0] == mac[0]
    				&& invalid[1] == mac[1]
					&& invalid[2] == mac[2]) {
    			return true;
    		}
    	}
    	return false;
    }
    
    public static boolean isBroadcast(InetAddress addr){
    	// Only the limited broadcast address matches; subnet-directed broadcast addresses return
    	// false.
    	return addr.getHostAddress().equals("255.255.255.255");
    }
}
