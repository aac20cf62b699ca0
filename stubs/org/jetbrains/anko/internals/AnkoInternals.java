/*
 * Stand-in for Anko's activity start, which no registry here serves: written from the app's calls.
 */
package org.jetbrains.anko.internals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import kotlin.Pair;

public final class AnkoInternals {

    /** Starts the activity with each pair as a string extra. */
    public static void internalStartActivity(Context context, Class<? extends Activity> activity, Pair<String, ?>[] params) {
        Intent intent = new Intent(context, activity);
        for (Pair<String, ?> param : params) {
            // Every value is cast to String, so another type throws, unlike Anko, which puts
            // extras of many types.
            intent.putExtra(param.getFirst(), (String) param.getSecond());
        }
        context.startActivity(intent);
    }
}
