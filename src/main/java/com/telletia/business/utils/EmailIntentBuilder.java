package com.telletia.business.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Builds and starts a "mailto:" ACTION_SENDTO intent, so only e-mail apps are offered. Usage:
 * {@code EmailIntentBuilder.from(context).to(address).subject(text).start()}.
 */
public class EmailIntentBuilder {

    private final Context context;
    private final Set<String> to = new LinkedHashSet<>();
    private String subject;

    private EmailIntentBuilder(Context context) {
        this.context = context;
    }

    public static EmailIntentBuilder from(@NonNull Context context) {
        return new EmailIntentBuilder(context);
    }

    /**
     * Adds one recipient. Blank addresses are skipped.
     */
    public EmailIntentBuilder to(String address) {
        if (address != null && address.trim().length() > 0) {
            to.add(address.trim());
        }
        return this;
    }

    public EmailIntentBuilder subject(String subject) {
        this.subject = subject;
        return this;
    }

    /**
     * The intent with recipients and subject in the mailto URI, e.g.
     * "mailto:a@b.com?subject=Hi%20there".
     */
    private Intent build() {
        StringBuilder uri = new StringBuilder("mailto:");
        boolean first = true;
        for (String address : to) {
            if (!first) {
                uri.append(',');
            }
            uri.append(Uri.encode(address, "@"));
            first = false;
        }
        if (subject != null && subject.length() > 0) {
            uri.append("?subject=").append(Uri.encode(subject));
        }
        return new Intent(Intent.ACTION_SENDTO, Uri.parse(uri.toString()));
    }

    /**
     * Starts the e-mail app. Returns false when no app can handle the intent.
     */
    public boolean start() {
        try {
            context.startActivity(build());
        } catch (ActivityNotFoundException e) {
            return false;
        }
        return true;
    }
}
