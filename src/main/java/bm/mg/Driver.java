/*
 * Sends framed commands to a serial device and tracks whether a reply is still awaited. Callers
 * queue command bodies with SendCommand, and the thread's run loop sends them one at a time.
 * Command2Process wraps each body as DLE STX, the body with every 0x10 doubled, a checksum, then
 * DLE ETX. The busy flag blocks the next send until ReceiveListener sees DLE ETX in the reply.
 * openPort must run before the thread starts so the port and event handler exist.
 */
package bm.mg;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.Vector;

import jssc.SerialPort;
import jssc.SerialPortEvent;
import jssc.SerialPortEventListener;
import jssc.SerialPortException;
import jssc.SerialPortList;

import org.apache.log4j.Logger;

public class Driver extends Thread {

    private final Logger log = Logger.getLogger(z$q.骴(""));
    private final String[] ports;
    private SerialPort serialPort = null;
    private EventDriver eventDriver;
    /**
     * Frame markers. ReceiveListener also reads endBytes to spot the end of a reply.
     */
    private final byte[] startBytes = {(byte) 0x10, (byte) 0x02};
    private final byte[] endBytes = {(byte) 0x10, (byte) 0x03};
    private ByteBuffer frameBuffer = null;
    private final byte[] recvBuffer = new byte[512];
    /**
     * Holds raw, unstuffed command bodies. Vector locks on each call, so SendCommand on a caller's
     * thread and removal in run do not interleave within a call.
     */
    private Vector commandQueue = new Vector();
    private ArrayList dataQueue = new ArrayList();
    /**
     * These volatile fields are shared by the run thread, the jssc event thread and callers.
     */
    private volatile boolean busy = false;
    private volatile int timeoutCount = 0;
    private volatile byte lastCommand = 0x00;

    public byte[] BMPfile = null;
    public int BMPfileSize = 0;
    public boolean BMPupload=false;
    private int pos=0;

    public void SendCommand(byte[] command) {
        // The command must have at least two bytes. lastCommand is overwritten by every queued
        // command, so the timeout in run depends on the latest queued command, not on the one in
        // flight.
        this.lastCommand = command[1];
        this.commandQueue.add(command);
    }

    public void SetDataList(byte[] data_b) {
        this.dataQueue.add(data_b);
    }

    public void Command2Process(byte[] command) {

        // Counts 0x10 bytes to size the stuffed body. For example, {0x04, 0x10} gives v=1 and
        // becomes {0x04, 0x10, 0x10}.
        int v = 0;
        for (int i = 0; i < command.length;i++) {
            if (command[i] == (byte)0x10) {
                v++;
            }
        }

        ByteBuffer command_b = ByteBuffer.allocate(command.length + v);

        if (v > 0) {
            for (int i = 0; i < command.length; i++) {
                if (command[i] == 0x10) {
                    command_b.put(command[i]);
                    command_b.put(command[i]);
                } else if (command[i] != 0x10) {
                    command_b.put(command[i]);
                }
            }

        } else if (v == 0 ) {
            command_b.put(command);
        }
        // The extra 5 bytes are two start bytes, one checksum byte and two end bytes. With the
        // example above this is 2 + 1 + 5 = 8 bytes.
        ByteBuffer buffer = ByteBuffer.allocate(command.length  + v + 5);
        buffer.put(this.startBytes);
        buffer.put(command_b.array());
        buffer.put(checksum(command_b.array()));
        buffer.put(this.endBytes);

        try {
            this.serialPort.writeBytes(buffer.array());
            this.log.info(z$q.骴("") + bytesToHexString(buffer.array()));
        } catch (SerialPortException ex) {
            System.out.println(z$q.骴("") + ex.getMessage());
            // A failed write would never get a reply, so busy is cleared here and the handler is
            // told, as on a timeout.
            this.busy = false;
            this.eventDriver.TimeoutResponce();
        }

    }

    public void Logo2ProcessFREE(byte[] dataArray) {

        // checksum
        ByteBuffer buffer = ByteBuffer.allocate(dataArray.length + 1);
        buffer.put(dataArray);
        int sum = 0;
        for (int i = 0; i < dataArray.length; i++) {
            sum += dataArray[i];
        }
        // This is a two's-complement sum over the signed bytes, without stuffing or framing. For
        // {0x01, 0x02}, the sum is 3, 3^0xff is 0xfc, and adding 1 gives 0xfd.
        buffer.put((byte) ((sum ^ 0xff) + 1));

        try {
            this.serialPort.writeBytes(buffer.array());
            this.log.info(aA$bs.ꯑ("") + bytesToHexString(buffer.array()));
        } catch (SerialPortException ex) {
            System.out.println(aA$bs.ꯑ("") + ex.getMessage());
        }
    }

    public void TestComand() {
        byte[] command = new byte[2];
        // Neither body byte is 0x10, so no stuffing is needed. This write bypasses the queue and
        // the busy flag.
        command[0] = (byte) 0x04;
        command[1] = (byte) 0x03;

        try {
            this.serialPort.writeBytes(this.startBytes);
            this.serialPort.writeBytes(command);
            this.serialPort.writeByte(checksum(command));
            this.serialPort.writeBytes(this.endBytes);
        } catch (SerialPortException ex) {
            System.out.println(l$q.剩("") + ex.getMessage());
        }
    }

    @Override
    public void run() {
        while (true) {

            // The timeout runs only while the latest queued command's second byte is zero. At one
            // count per 100 ms pass, it fires after about a second with no reply.
            if (this.lastCommand == (byte)0x00 && this.busy && this.timeoutCount < 10) {
                this.timeoutCount++;
            } else if (this.lastCommand == (byte)0x00 && this.busy && this.timeoutCount == 10) {
                this.commandQueue.clear();
                this.timeoutCount = 0;
                this.busy = false;
                this.eventDriver.TimeoutResponce();
            }

            // Only one command is in flight at a time. busy is set before sending, so the listener
            // can clear it when the reply arrives.
            if (!this.busy && !this.commandQueue.isEmpty()) {
                this.busy = true;
                Command2Process((byte[]) this.commandQueue.get(0));
                this.commandQueue.remove(0);
                this.commandQueue.trimToSize();
            }

            try {
                Thread.sleep(100);
            } catch (InterruptedException ex) {
                this.commandQueue.clear();
                this.timeoutCount = 0;
                this.busy = false;
                this.eventDriver.TimeoutResponce();
            }

        }
    }

    public boolean closePort() {
        if (this.serialPort == null) {
            return true;
        }
        try {
            return this.serialPort.closePort();
        } catch (SerialPortException ex) {
            return false;
        }
    }

    public boolean openPort(String serialPortName, int baudRate, EventDriver eventDriver) {
        this.eventDriver = eventDriver;
        this.serialPort = new SerialPort(serialPortName);

        try {

        	this.serialPort.openPort();
            // baudRate is an index from 0 to 2. Any other value leaves the port's parameters as
            // openPort found them.
            if (baudRate == 0) {
                this.serialPort.setParams(SerialPort.BAUDRATE_9600, SerialPort.DATABITS_8, SerialPort.STOPBITS_1, SerialPort.PARITY_NONE);
            } else if (baudRate == 1) {
                this.serialPort.setParams(SerialPort.BAUDRATE_19200, SerialPort.DATABITS_8, SerialPort.STOPBITS_1, SerialPort.PARITY_NONE);
            } else if (baudRate == 2) {
                this.serialPort.setParams(SerialPort.BAUDRATE_38400, SerialPort.DATABITS_8, SerialPort.STOPBITS_1, SerialPort.PARITY_NONE);
            }
            this.serialPort.setFlowControlMode(SerialPort.FLOWCONTROL_NONE);
            // The listener receives every incoming-byte event. It is the only place in this class
            // that clears busy when a reply arrives.
            this.serialPort.addEventListener(new ReceiveListener(this), SerialPort.MASK_RXCHAR);
            return true;
        } catch (SerialPortException ex) {
            System.out.println(ex);
            return false;
        }
    }

    public String[] getPorts() {
        return this.ports;
    }

    // Two's-complement checksum; the first byte of each doubled 0x10 is skipped.
    private static byte checksum(byte[] buf) {

        int c = 0;
        int v = 0;
        // The stuffed body {0x04, 0x10, 0x10} sums to 4 + 16 = 20, so the checksum is -20, which
        // is 0xEC. This is the same value the unstuffed body gives.
        for (int i = 0; i < buf.length; i++) {
            if (buf[i] != 0x10 || v != 0) {
                if (buf[i] == 0x10 && v != 0) {
                    v = 0;
                }
                c += buf[i];
            } else {
                v = 1;
            }
        }
        c = ~c;
        c = c + 1;
        return (byte) c;
    }

    public Driver() {
        // The port list is captured once, at construction.
        this.ports = SerialPortList.getPortNames();
        System.out.println(z$q.骴("") + this.ports.length);
    }

    public String bytesToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length << 1);
        Formatter formatter = new Formatter(sb);
        for (int i = 0; i < bytes.length; i++) {
            formatter.format(aA$bs.ꯑ(""), bytes[i]);
        }
        return aA$bs.ꯑ("") + bytes.length + aA$bs.ꯑ("") + sb.toString();
    }

    public String bytesToHexString(byte[] bytes, int n) {
        // n must not exceed bytes.length. Only the first n bytes are formatted, so tmp ends equal
        // to n.
        StringBuilder sb = new StringBuilder(n << 1);
        int tmp = 0;
        Formatter formatter = new Formatter(sb);
        for (int i = 0; i < n; i++) {
            formatter.format(AppInto$b.狅(""), bytes[i]);
            tmp++;
        }
        return AppInto$b.狅("") + tmp + AppInto$b.狅("") + sb.toString();
    }

    /**
     * Unlike the byte-array overloads, this one adds no count before the hex text.
     */
    public String bytesToHexString(List In_list) {
        StringBuilder sb = new StringBuilder(In_list.size() << 1);
        Formatter formatter = new Formatter(sb);
        for (int i = 0; i < In_list.size(); i++) {
            formatter.format(AppInto$b.狅(""), In_list.get(i));
        }
        return sb.toString();
    }

    // Reads the device's reply; a frame that ends in DLE ETX ends the wait for it.
    static final class ReceiveListener implements SerialPortEventListener {
        private final Driver driver;
        /**
         * Records whether the previous byte was 0x10. It persists across events, so a DLE ETX
         * split between two reads still matches.
         */
        private boolean dle = false;

        ReceiveListener(Driver driver) {
            this.driver = driver;
        }

        @Override
        public void serialEvent(SerialPortEvent event) {
            try {
                for (byte received : driver.serialPort.readBytes(event.getEventValue())) {
                    if (dle && received == driver.endBytes[1]) {
                        // Clearing busy and the count lets run send the next queued command on its
                        // next pass.
                        driver.timeoutCount = 0;
                        driver.busy = false;
                    }
                    // A doubled 0x10 resets dle on its second byte. So a stuffed 0x10 0x10
                    // followed by 0x03 is not taken as the end of a frame.
                    dle = !dle && received == driver.endBytes[0];
                }
            } catch (SerialPortException ex) {
                System.out.println(ex);
            }
        }
    }
}
