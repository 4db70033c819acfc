/*
 * Defers decoding of an announcement item: it keeps the bundle it was given and rebuilds the
 * FullPageItem from it only when invoked, which is what the controller's lazy property calls on
 * first access.
 */
package taxi.tap30.passenger.ui.controller;

import functions.Function0;

import jvminternal.Lambda;

import android.os.Bundle;

import entity.FullPageItem;

import org.jetbrains.annotations.NotNull;

public final class AnnouncementController$FullPageItemLoader extends Lambda<FullPageItem> implements Function0<FullPageItem> {
    public final Bundle bundle;

    public AnnouncementController$FullPageItemLoader(Bundle $bundle) {
        super(0);
        this.bundle = $bundle;
    }

    @NotNull
    @Override
    public final FullPageItem invoke() {
        // Decoding throws if the bundle lacks any required string key.
        return AnnouncementController.Companion.getFullPageItemFromBundle(this.bundle);
    }
}
