package ZendeLor.Time;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * Simple SNTP client that reads the server's receive timestamp.
 */
class NTP_UTC_Time {

    private static final String TAG = "SntpClient";
    private static final int NTP_PORT = 123;
    private static final int NTP_MODE_CLIENT = 3;
    private static final int NTP_VERSION = 3;
    // Number of seconds between Jan 1, 1900 and Jan 1, 1970
    // 70 years plus 17 leap days
    private static final long OFFSET_1900_TO_1970 = ((365L * 70L) + 17L) * 24L * 60L * 60L;
    private static final int NTP_PACKET_SIZE = 48;
    // offsets of timestamp fields in Ntp packet.
    private static final int TRANSMIT_TIME_OFFSET = 40;
    private static final int RECEIVE_TIME_OFFSET = 32;
    // server time read from the last response
    private long mNtpTime;

    /**
     * Sends one client request and waits up to timeout milliseconds for a reply. Returns false on
     * any exception and leaves the previous time in place. The socket is closed either way.
     */
    public boolean requestTime(String host, int timeout) {
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(timeout);
            InetAddress address = InetAddress.getByName(host);
            byte[] buffer = new byte[NTP_PACKET_SIZE];
            // The same buffer is used for the request and the reply. Before sending, only byte 0
            // and bytes 40-47 are set.
            DatagramPacket request = new DatagramPacket(buffer, buffer.length, address, NTP_PORT);
            // set mode = 3 (client) and version = 3
            // mode is in low 3 bits of first byte
            // version is in bits 3-5 of first byte
            buffer[0] = NTP_MODE_CLIENT | (NTP_VERSION << 3);
            // clear the transmit timestamp of the request packet
            writeTimeStamp(buffer, TRANSMIT_TIME_OFFSET);
            socket.send(request);
            // read the response
            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            // The reply overwrites the request bytes in buffer.
            socket.receive(response);
            // server receive timestamp, in milliseconds since 1970
            mNtpTime = readTimeStamp(buffer,RECEIVE_TIME_OFFSET);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Read 4 bytes from the buffer starting at the given offset.
     * @param buffer
     * @param offset
     * @return
     */
    private long read32(byte[] buffer, int offset) {
        byte b0 = buffer[offset];
        byte b1 = buffer[offset+1];
        byte b2 = buffer[offset+2];
        byte b3 = buffer[offset+3];
        // convert signed bytes to unsigned values
        int i0 = ((b0 & 0x80) == 0x00) ? (int) b0 : ((int) b0) + 256;
        int i1 = ((b1 & 0x80) == 0x00) ? (int) b1 : ((int) b1) + 256;
        int i2 = ((b2 & 0x80) == 0x00) ? (int) b2 : ((int) b2) + 256;
        int i3 = ((b3 & 0x80) == 0x00) ? (int) b3 : ((int) b3) + 256;
        // The shifts are done as long so that a top byte of 128 or more still gives a positive
        // value, up to 2^32-1.
        return ((long) i0 << 24) + ((long) i1 << 16) + ((long) i2 << 8) + (long) i3;
    }

    /**
     * Reads 8 bytes from the buffer starting at the given offset and
     * interprets them as an NTP timestamp. The integer part is in
     * the first 4 bytes and the fraction part in the next 4 bytes.
     * @param buffer
     * @param offset
     * @return
     */
    private long readTimeStamp(byte[] buffer, int offset) {
        long seconds = read32(buffer, offset);
        long fraction = read32(buffer, offset + 4);
        // return with java time scale
        return ((seconds - OFFSET_1900_TO_1970) * 1000) + ((fraction * 1000L) / 0x100000000L);
    }

    /**
     * Fills the 8-byte timestamp at the given offset with zeros.
     * @param buffer buffer
     * @param offset start of the timestamp
     */
    private void writeTimeStamp(byte[] buffer, int offset) {
        // The caller must keep offset+8 within the buffer.
        for (int k = offset; k < offset + 8; k++) {
            buffer[k] = 0x0000;
        }
    }

    /**
     * Stays zero until a request succeeds.
     */
    public long getNtpTime() {
        return mNtpTime;
    }
}
