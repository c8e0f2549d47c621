/*
 * Lazily builds and caches a map from command code to the ProtocolHandler that processes it, kept
 * in a public static field shared by all callers.
 */
package devices;

import java.util.HashMap;
import java.util.Map;

import protocol.ProtocolHandler;
import handlers.ProtocolHandler1;
import handlers.ProtocolHandler2;
import handlers.ProtocolHandler3;
import handlers.ProtocolHandler6;
import handlers.ProtocolHandler11;
import handlers.ProtocolHandler194;
import handlers.ProtocolHandler209;
import handlers.ProtocolHandler212;
import handlers.ProtocolHandler225;
import handlers.ProtocolHandler240;
import handlers.ProtocolHandler255;

// 协议处理器管理
public class HandlerRegistry {

    /**
     * Public and mutable; setting it to null or clearing it makes the next getHandlers call
     * rebuild the full map.
     */
    public static Map<Integer, ProtocolHandler> handlers;

    public static Map<Integer, ProtocolHandler> getHandlers() {

        // Keys are ints from 0x01 to 0xFF, so a signed byte must be masked with 0xFF before
        // lookup; 0xE1 read as a byte is -31 and would miss.
        if (handlers == null || handlers.size() == 0) {

            handlers = new HashMap<>();

            handlers.put((int) 0x01, new ProtocolHandler1());
            handlers.put((int) 0x02, new ProtocolHandler2());
            handlers.put((int) 0x03, new ProtocolHandler3());
            handlers.put((int) 0x06, new ProtocolHandler6());
            handlers.put((int) 0x0B, new ProtocolHandler11());
            // Codes 0xE1 through 0xE8 each get a separate ProtocolHandler225 instance.
            handlers.put((int) 0xE1, new ProtocolHandler225());
            handlers.put((int) 0xE2, new ProtocolHandler225());
            handlers.put((int) 0xE3, new ProtocolHandler225());
            handlers.put((int) 0xE4, new ProtocolHandler225());
            handlers.put((int) 0xE5, new ProtocolHandler225());
            handlers.put((int) 0xE6, new ProtocolHandler225());
            handlers.put((int) 0xE7, new ProtocolHandler225());
            handlers.put((int) 0xE8, new ProtocolHandler225());
            handlers.put((int) 0xD1, new ProtocolHandler209());
            handlers.put((int) 0xD4, new ProtocolHandler212());
            handlers.put((int) 0xF0, new ProtocolHandler240());
            handlers.put((int) 0xFF, new ProtocolHandler255());

            // Codes 0xC2 to 0xC4 likewise map to separate ProtocolHandler194 instances.
            handlers.put((int) 0xC2, new ProtocolHandler194());
            handlers.put((int) 0xC3, new ProtocolHandler194());
            handlers.put((int) 0xC4, new ProtocolHandler194());
        }

        return handlers;
    }
}
