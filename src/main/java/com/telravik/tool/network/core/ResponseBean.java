package com.telravik.tool.network.core;

/** The server's answer envelope; {@code data} is parsed to the type the callback asks for. */
public class ResponseBean<T> {
    public T data;
}
