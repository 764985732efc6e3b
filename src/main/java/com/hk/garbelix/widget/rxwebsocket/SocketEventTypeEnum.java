/*
 * Tags each socket event with the WebSocket listener callback that produced it.
 */
package com.hk.garbelix.widget.rxwebsocket;

public enum SocketEventTypeEnum { OPEN, CLOSING, CLOSED, FAILURE, MESSAGE }
