/*
 * Holds the outcome of a command as an integer result plus a success message and an error message.
 * It renders all three in one brace-delimited string.
 */
package com.velbeno.kuaishou.addfp.android.command;

import unnamed.StringUtils2;

public class CommandResult {
    // result of command
    public int result;
    // success message of command result
    public String successMsg;
    // error message of command result
    public String errorMsg;

    public CommandResult(int result, String successMsg, String errorMsg) {
        this.result = result;
        this.successMsg = successMsg;
        this.errorMsg = errorMsg;
    }

    /**
     * The fields print in the order result, successMsg, errorMsg. The two helper calls finish the
     * string with the quote, label and brace characters passed to them.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder( "CommandResult{result=" );
        sb.append( this.result );
        sb.append( ", successMsg='" );
        StringUtils2.appendStringCharString( sb, this.successMsg, '\'', ", errorMsg='" );
        return StringUtils2.appendStringCharChar( sb, this.errorMsg, '\'', '}' );
    }
}
