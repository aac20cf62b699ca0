/*
 * Lists the videos found on the device and plays the one that is tapped. init sets the title and
 * back button, attaches a VidAdapter in a vertical list, and registers an item click that passes
 * the item's title and path to SimplePlayer1. It then asks MediaStoreUtils.loadVideos to fill the
 * adapter through a callback. The static getters give the anonymous listeners access to the
 * context and the adapter.
 */
package com.zenreria.zdzq.activty;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.kiouie.yrsefvagj.odwqjaqagp.R;
import com.zenreria.pickmedialib.MediaItem;
import com.zenreria.pickmedialib.MediaStoreUtils;
import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.adapter.VidAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.HashMap;

public final class LocalVideoPlayActivity extends AdActivity {
   private VidAdapter mAdapter;
   private HashMap viewCache;

   @Override
   protected int getContentViewId() {
      return R.layout.activity_local_video_play;
   }

   @Override
   protected void init() {
      ((QMUITopBarLayout)this.findCachedView(com.zenreria.zdzq.R.id.s)).setTitle("本地视频播放");
      ((QMUITopBarLayout)this.findCachedView(com.zenreria.zdzq.R.id.s)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
         public final void onClick(View view) {
            LocalVideoPlayActivity.this.finish();
         }
      });
      this.mAdapter = new VidAdapter();
      RecyclerView rv1 = (RecyclerView)this.findCachedView(com.zenreria.zdzq.R.id.p);
      VidAdapter adapter = this.mAdapter;

      rv1.setAdapter(adapter);
      // The cached lookup returns the same RecyclerView, so the layout manager goes on the list
      // that already has the adapter.
      rv1 = (RecyclerView)this.findCachedView(com.zenreria.zdzq.R.id.p);
      rv1.setLayoutManager(new LinearLayoutManager(this.context));
      BaseQuickAdapter quickAdapter = this.mAdapter;

      quickAdapter.setOnItemClickListener(new OnItemClickListener() {
         @Override
         public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            // The item is looked up by position at click time, so the click uses whatever list the
            // callback last set.
            SimplePlayer1.start(LocalVideoPlayActivity.getAppContext(LocalVideoPlayActivity.this), LocalVideoPlayActivity.getAdapter(LocalVideoPlayActivity.this).getItem(position).getTitle(), LocalVideoPlayActivity.getAdapter(LocalVideoPlayActivity.this).getItem(position).getPath());
         }
      });
      // show the local videos, or the empty view when none are found
      MediaStoreUtils.loadVideos(this.activity, new MediaStoreUtils.VideoCallback() {
         @Override
         public final void onLoaded(ArrayList<MediaItem> list) {
            // An empty result sets the empty view and leaves the list unchanged; it starts empty,
            // since nothing else fills it.
            if (list.size() > 0) {
               LocalVideoPlayActivity.getAdapter(LocalVideoPlayActivity.this).setList(list);
            } else {
               LocalVideoPlayActivity.getAdapter(LocalVideoPlayActivity.this).setEmptyView(R.layout.empty_view_vid);
            }

         }
      });
   }

   // looks up a view once and caches it by id
   public View findCachedView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      // A null stored for an unknown id counts as uncached, so that id is searched again on every
      // call.
      View view = (View) this.viewCache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   public static final Context getAppContext(LocalVideoPlayActivity self) {
      return self.context;
   }

   public static final VidAdapter getAdapter(LocalVideoPlayActivity self) {
      return self.mAdapter;
   }
}
