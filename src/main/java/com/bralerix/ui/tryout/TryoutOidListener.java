/*
 * Ad event listener that passes each logged event name and value to the interface's default
 * logging and ignores every oid callback: click, close, reward, show, start and update.
 */
package com.bralerix.ui.tryout;

import adevents.OidEventListener;

public final class TryoutOidListener implements OidEventListener {
    @Override
    public final void onEventLogged(String name, String value) {
        OidEventListener.Defaults.log(name, value);
    }

    @Override
    public final void onOidClick(String oid) {
    }

    @Override
    public final void onOidClose(String oid) {
    }

    @Override
    public final void onOidReward(String oid) {
    }

    @Override
    public final void onOidShow(String oid) {
    }

    @Override
    public final void onOidStart(String oid) {
    }

    @Override
    public final void onOidUpdate(String oid, String value) {
    }
}
