package handlers;

import protocol.ProtocolHandler;

/** Handler of protocol command 194 (0xC2). */
public class ProtocolHandler194 implements ProtocolHandler {
}
