package com.zenreria.zdzq;

import android.app.Application;

import com.zenreria.zdzq.entity.DataModel;
import com.zenreria.zdzq.entity.Images;

import java.io.File;

import org.litepal.LitePal;

public class App extends Application {
    private static App context;

    public static App getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the seeding below, so getContext() works from here on.
        context = this;
        // LitePal must be initialized before any find or save.
        LitePal.initialize(this);
        // the shipped emoticons and movies go into the database at the first start
        if (LitePal.findAll(Images.class).isEmpty()) {
            for (Images image : Images.Companion.getData()) {
                image.save();
            }
        }
        // Each table is seeded on its own, so an empty table is filled even if the other has rows.
        if (LitePal.findAll(DataModel.class).isEmpty()) {
            for (DataModel movie : DataModel.Companion.getData()) {
                movie.save();
            }
        }
    }

    /** The folder where recordings are kept, made when missing. */
    public String getVideoDir() {
        File dir = new File(getExternalFilesDir(null), "video");
        // mkdirs() returns false when the folder exists, and the path is returned either way.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
