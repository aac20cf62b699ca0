/*
 * Shows the stored images of one type in a two-column grid and opens a tapped image in a
 * full-screen previewer. Launcher.start passes the type and title as intent extras, and init reads
 * them back to set the title. init then queries the Images rows whose type matches and hands them
 * to Tab2Adapter2. The static getters let the click listener reach the context and the adapter.
 */
package com.zenreria.zdzq.activty;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.kiouie.yrsefvagj.odwqjaqagp.R;
import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.adapter.Tab2Adapter2;
import com.zenreria.zdzq.entity.Images;
import com.zenreria.zdzq.util.decoration.GridSpaceItemDecoration;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import cc.shinichi.library.ImagePreview;

import java.util.HashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;

import org.jetbrains.anko.internals.AnkoInternals;
import org.litepal.LitePal;

public final class MoreEmoticonActivity extends AdActivity {
   private Tab2Adapter2 mAdapter;
   private HashMap viewCache;
   /**
    * The constructor is private, so this is the only Launcher; callers open the screen through
    * companion.start.
    */
   public static final MoreEmoticonActivity.Launcher companion = new MoreEmoticonActivity.Launcher();

   @Override
   protected int getContentViewId() {
      return R.layout.activity_more_emoticon;
   }

   @Override
   protected void init() {
      // Both extras come from Launcher.start under the keys "title" and "type".
      String title = this.getIntent().getStringExtra("title");
      String type = this.getIntent().getStringExtra("type");
      ((QMUITopBarLayout)this.findCachedView(com.zenreria.zdzq.R.id.s)).setTitle(title);
      ((QMUITopBarLayout)this.findCachedView(com.zenreria.zdzq.R.id.s)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
         public final void onClick(View view) {
            MoreEmoticonActivity.this.finish();
         }
      });
      this.mAdapter = new Tab2Adapter2();
      RecyclerView rv1 = (RecyclerView)this.findCachedView(com.zenreria.zdzq.R.id.p);
      Tab2Adapter2 tabAdapter = this.mAdapter;

      rv1.setAdapter(tabAdapter);
      rv1 = (RecyclerView)this.findCachedView(com.zenreria.zdzq.R.id.p);
      // The span of 2 matches the first argument of the spacing decoration on the next line; the
      // two must change together.
      rv1.setLayoutManager(new GridLayoutManager(this.activity, 2));
      ((RecyclerView)this.findCachedView(com.zenreria.zdzq.R.id.p)).addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(this.activity, 12), QMUIDisplayHelper.dp2px(this.activity, 10)));
      // The ? placeholder is bound to type, so the value is passed as a parameter; every row with
      // that type is returned, and none gives an empty grid.
      List list = LitePal.where(new String[]{"type = ?", type}).find(Images.class);
      Tab2Adapter2 quickAdapter = this.mAdapter;

      quickAdapter.setList(list);
      quickAdapter = this.mAdapter;

      // tapping an image opens it in the image previewer
      quickAdapter.setOnItemClickListener(new OnItemClickListener() {
         @Override
         public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            // The previewer is given the context and the tapped image's URL, then started.
            ImagePreview viewer = ImagePreview.getInstance();
            viewer.setContext(MoreEmoticonActivity.getAppContext(MoreEmoticonActivity.this));
            // The tapped row's URL is the only image given to the previewer.
            viewer.setImage(MoreEmoticonActivity.getAdapter(MoreEmoticonActivity.this).getItem(position).getUrl());
            viewer.H(true);
            viewer.I(false);
            viewer.start();
         }
      });
   }

   // looks up a view once and caches it by id
   public View findCachedView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View) this.viewCache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   public static final Context getAppContext(MoreEmoticonActivity self) {
      return self.context;
   }

   public static final Tab2Adapter2 getAdapter(MoreEmoticonActivity self) {
      return self.mAdapter;
   }

   // opens this screen for the given title and image type
   public static final class Launcher {
      private Launcher() {
      }

      /**
       * The keys "type" and "title" must match the getStringExtra calls in init, or the screen
       * gets null for them.
       */
      public final void start(Context mContext, String title, String type) {
         AnkoInternals.internalStartActivity(mContext, MoreEmoticonActivity.class,
                 new Pair[]{TuplesKt.to("type", type), TuplesKt.to("title", title)});
      }
   }
}
