package handlers;

import protocol.ProtocolHandler;

/** Handler of protocol command 2 (0x02). */
public class ProtocolHandler2 implements ProtocolHandler {
}
