/*
 * Formats log lines and hands them to a wrapped LogSink. Each call picks the frame at a fixed
 * stack depth to build a header from its class and method, and a trailing location from its class
 * and line number. The header is prefixed with a tag, and any throwable's stack trace is attached
 * to the message. Messages that parse as a JSON object or array are re-printed with two-space
 * indents.
 */
package com.zx.net;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.StringDecoder;
import unnamed.StringUtils2;

public class FormattedLogger implements Logger3 {

    public String tag;//extra tag
    /**
     * Index into Thread.getStackTrace() for the frame being reported. Any change in how many calls
     * sit between the caller and log shifts which frame is shown.
     */
    public int stackDepth;
    public LogSink printer;

    public FormattedLogger(LogSink logPrinter) {
        tag = "";
        stackDepth = 8;

        printer = LogSinkWrapper.wrap(logPrinter);

    }

    @Override
    public void log(int type, String extraTag, String message, Throwable tr) {
        String headerInfo = "";
        try {
            StackTraceElement[] elements = Thread.currentThread().getStackTrace();
            // A stack shorter than stackDepth throws here. The catch then leaves the header empty
            // rather than failing the log call.
            StackTraceElement elem = elements[stackDepth];
            String className = elem.getClassName();
            int index = className.lastIndexOf(StringDecoder.decode(""));
            // lastIndexOf returns -1 when the separator is absent, so substring(0) keeps the whole
            // class name.
            className = className.substring(index + 1);
            headerInfo = String.format(StringDecoder.decode(""), className, elem.getMethodName());
        }catch (Throwable t) {
        }
        // An empty extraTag falls back to the instance tag, and only a non-empty tag is prepended
        // to the header.
        extraTag = TextUtils.isEmpty(extraTag) ? tag : extraTag;
        if(!TextUtils.isEmpty(extraTag)) {
            headerInfo = StringUtils2.appendDecodedThenSuffix("", StringUtils2.newBuilderWith(extraTag), headerInfo);
        }

        // With both a message and a throwable, the trace follows the message after a decoded
        // joiner. With only a throwable, the trace becomes the message.
        if(tr != null && message != null) {
            message = StringUtils2.newBuilderWith(message).append(StringDecoder.decode("")).append(stackTraceToString(tr)).toString();
        }
        if(tr != null && message == null) {
            message = stackTraceToString(tr);
        }

        String extra = "";
        if(TextUtils.isEmpty(message)) {
            message = StringDecoder.decode("");
        }
        // Trimming happens after the empty-message fallback, so the start and end checks below see
        // no surrounding whitespace.
        message = message.trim();
        // Only text that starts and ends with the decoded markers is tried as a JSON object, and a
        // parse failure leaves it unchanged. The next check does the same for arrays.
        if(message.startsWith(StringDecoder.decode("")) && message.endsWith(StringDecoder.decode(""))) {
            try {
                JSONObject obj = new JSONObject(message);
                message = obj.toString(2);
            } catch (Throwable ignored) {

            }
        }
        if(message.startsWith(StringDecoder.decode("")) && message.endsWith(StringDecoder.decode(""))) {
            try {
                JSONArray array = new JSONArray(message);
                message = array.toString(2);

            } catch (Throwable ignored) {

            }
        }

        try {
            StackTraceElement[] elements = Thread.currentThread().getStackTrace();
            StackTraceElement elem = elements[stackDepth];
            String className = elem.getClassName();
            int index = className.lastIndexOf(StringDecoder.decode(""));
            className = className.substring(index + 1);
            extra = String.format(StringDecoder.decode(""), className + StringDecoder.decode(""), elem.getLineNumber());
        }catch (Throwable t) {
        }

        // Only messages without a throwable get the class and line suffix.
        if(tr == null) {
            message = StringUtils2.concatThree(message, " ", extra);
        }

        printer.write(type, headerInfo, message);
    }

    /**
     * printStackTrace writes the trace with its cause chain into a byte buffer. toString() decodes
     * that buffer with the platform default charset.
     */
    public static String stackTraceToString(Throwable throwable) {
        Throwable pThrowable = throwable;
        while (pThrowable != null) {
            pThrowable = pThrowable.getCause();
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        PrintWriter writer = new PrintWriter(stream, false);
        throwable.printStackTrace(writer);
        writer.flush();
        return stream.toString();
    }

}
