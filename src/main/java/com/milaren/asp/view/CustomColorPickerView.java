/*
 * Builds a one-row colour chooser: a horizontal RecyclerView backed by ColorCheckAdapter, plus a
 * separate pick button with an image. The constructor inflates the layout and wires the list. It
 * then starts a PictureColorRepository.findBasicConfigList request whose two callbacks both
 * receive this view, and installs the item and button click handlers. setSelectedItem keeps at
 * most one entry checked, using position 0 for the pick button and position n for list entry n -
 * 1.
 */
package com.milaren.asp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.milaren.asp.R;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.ui.adapter.ColorCheckAdapter;
import app.core.PictureColorRepository;
import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;
import app.user.ViewClickListener;
import model.FindBasicConfigList;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Colour list in one row with a selected-colour image. The list is filled by a PictureColorRepository request
 * issued from the constructor.
 */
public final class CustomColorPickerView extends LinearLayout {
   public static final int INITIAL_INDEX = 0;
   public RecyclerView colorListView;
   @NotNull
   public final ColorCheckAdapter colorAdapter;
   public ImageView selectedColorImage;
   @Nullable
   public ColorPickListener colorPickListener;
   @Nullable
   public Fragment pickerCallback;
   @NotNull
   public String selectedColorHex;
   public int selectedIndex;
   public int pendingIndex;

   public CustomColorPickerView(@NotNull Context context, @Nullable AttributeSet attrs) {
      super(context, attrs, 0);
      this.colorAdapter = new ColorCheckAdapter();
      this.selectedColorHex = "";
      // Both indices start at -1, a value no list position takes.
      this.selectedIndex = -1;
      this.pendingIndex = -1;
      View root = LayoutInflater.from(this.getContext()).inflate(R.layout.layout_custom_color_picker_view_1bc, this);
      View listView = root.findViewById(R.id.rc_color_list);
      Intrinsics.checkNotNullExpressionValue(listView, "findViewById(...)");
      this.colorListView = (RecyclerView)listView;
      // The pick button is kept only as a local; the only thing attached to it is its click
      // handler.
      View pickButton = (FrameLayout)root.findViewById(R.id.fl_select_color);
      View selectedView = root.findViewById(R.id.iv_select_color);
      Intrinsics.checkNotNullExpressionValue(selectedView, "findViewById(...)");
      this.selectedColorImage = (ImageView)selectedView;
      LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
      layoutManager.setOrientation(RecyclerView.HORIZONTAL);
      RecyclerView recyclerView = this.colorListView;
      if (recyclerView != null) {
         recyclerView.setLayoutManager(layoutManager);
         recyclerView = this.colorListView;
         if (recyclerView != null) {
            recyclerView.setAdapter(this.colorAdapter);
            ColorPickListener pickListener = this.colorPickListener;
            if (pickListener != null) {
               pickListener.onPickerToggled(true);
            }

            ColorListResponseHandler responseHandler = new ColorListResponseHandler(this);
            PictureColorRepository.findBasicConfigList((kotlin.jvm.functions.Function0) new CustomColorPickerResetAction(this), (kotlin.jvm.functions.Function1) responseHandler);
            this.colorAdapter.setOnItemClickListener(new ColorItemClickListener(this));
            pickButton.setOnClickListener(new ViewClickListener(this, 5));
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("rcColorList");
            throw null;
         }
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("rcColorList");
         throw null;
      }
   }

   /**
    * Index 0 selects the pick button and index n selects list entry n - 1, so valid indices run
    * from 0 to the list size. With 5 entries, index 5 checks entry 4 and index 6 returns with
    * nothing changed. A negative index clears every flag and then throws at get(index - 1).
    */
   public final void setSelectedItem(int index) {
      BaseQuickAdapter adapter = this.colorAdapter;
      if (index > adapter.getData().size()) {
         return;
      }

      int size = adapter.getData().size();

      // Every entry is unchecked first, so at most one stays checked afterwards.
      int position = 0;
      while (true) {
         if (position >= size) {
            break;
         }

         ((FindBasicConfigList)adapter.getData().get(position)).setChecked(false);
         ++position;
      }

      // For the pick button the list is only cleared and the button image switches to its checked
      // picture; choosing a list entry does not switch the image back.
      if (index == 0) {
         adapter.notifyDataSetChanged();
         ImageView imageView = this.selectedColorImage;
         if (imageView != null) {
            imageView.setImageResource(R.mipmap.ic_bg_select_color_checked);
            return;
         }

         Intrinsics.throwUninitializedPropertyAccessException("ivSelectColor");
         throw null;
      } else {
         ((FindBasicConfigList)adapter.getData().get(index - 1)).setChecked(true);
         adapter.notifyDataSetChanged();
      }
   }

   /**
    * Callbacks for a chosen colour string and for the picker being shown or hidden.
    */
   public interface ColorPickListener {
      void onColorPicked(@NotNull String color);

      void onPickerToggled(boolean shown);
   }
}
