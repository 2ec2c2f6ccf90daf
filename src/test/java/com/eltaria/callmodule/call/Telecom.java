package com.eltaria.callmodule.call;

import android.content.Intent;
import android.net.Uri;
import android.os.RemoteException;
import android.telecom.Call;
import android.telecom.InCallService;
import android.telecom.ParcelableCall;
import android.telecom.TelecomManager;

import com.android.internal.telecom.IInCallAdapter;
import com.android.internal.telecom.IInCallService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTelecomManager;
import org.robolectric.util.ReflectionHelpers;

/**
 * Telecom as the app's in-call service meets it when the app is the default phone app: it binds CallService, hands it
 * calls (a ringing call carries its number as a tel: handle) and carries out what the app asks of a call.
 */
public final class Telecom {
    private static Telecom current;
    /** What the app asked of the calls, as "accept id" / "disconnect id". */
    public final List<String> asked = new ArrayList<>();
    private final Map<String, ParcelableCall> calls = new LinkedHashMap<>();
    private final IInCallService service;

    public Telecom() throws RemoteException {
        Intent bind = new Intent(InCallService.SERVICE_INTERFACE);
        ServiceController<CallService> controller = Robolectric.buildService(CallService.class, bind);
        try {
            controller.create();
        } catch (RuntimeException e) {
            // As in AppRun.runUntil: a task of the screens below that reached a hidden string; printed, not fatal.
            System.out.println("task failed: " + e + " at " + e.getStackTrace()[0]);
        }
        CallService callService = controller.get();
        // A service just bound has no phone until Telecom hands it an adapter; Robolectric's shadow makes one beforehand.
        ReflectionHelpers.setField(callService, "mPhone", null);
        service = IInCallService.Stub.asInterface(callService.onBind(bind));
        service.setInCallAdapter(new IInCallAdapter.Default() {
            @Override
            public void disconnectCall(String callId) throws RemoteException {
                asked.add("disconnect " + callId);
                update(callId, Call.STATE_DISCONNECTED);
            }
        });
        current = this;
    }

    public void ring(String callId, String number) throws RemoteException {
        calls.put(callId, new ParcelableCall.ParcelableCallBuilder().setId(callId).setState(Call.STATE_RINGING)
                .setHandle(Uri.fromParts("tel", number, null)).setCallDirection(Call.Details.DIRECTION_INCOMING)
                .setChildCallIds(Collections.emptyList()).setConferenceableCallIds(Collections.emptyList())
                .createParcelableCall());
        service.addCall(calls.get(callId));
    }

    /** The caller hangs up: Telecom disconnects the call, and the in-call service then lets it go. */
    public void remove(String callId) throws RemoteException {
        update(callId, Call.STATE_DISCONNECTED);
    }

    private void update(String callId, int state) throws RemoteException {
        calls.put(callId, ParcelableCall.ParcelableCallBuilder.fromParcelableCall(calls.get(callId)).setState(state)
                .createParcelableCall());
        service.updateCall(calls.get(callId));
    }

    /** TelecomManager as the app's answer reaches it: Telecom answers the ringing call. */
    @Implements(TelecomManager.class)
    public static class Manager extends ShadowTelecomManager {
        @Implementation
        @Override
        protected void acceptRingingCall() {
            for (ParcelableCall call : new ArrayList<>(current.calls.values())) {
                if (call.getState() != Call.STATE_RINGING) continue;
                current.asked.add("accept " + call.getId());
                try {
                    current.update(call.getId(), Call.STATE_ACTIVE);
                } catch (RemoteException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
