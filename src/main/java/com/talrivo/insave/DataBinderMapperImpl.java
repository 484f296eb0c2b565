/*
 * Chooses the data-binding class to build for each layout resource of this module. A static
 * SparseIntArray turns every R.layout id into a small local constant from 1 to 37. getDataBinder
 * switches on that constant, checks that the root view's tag is exactly "layout/<layout name>_0"
 * and constructs the binding class paired with that layout. Layout ids missing from the table
 * return null, leaving them to other mappers such as the one listed by collectDependencies. The
 * array overload, getLayoutId and convertBrIdToString build nothing and name nothing for this
 * module.
 */
package com.talrivo.insave;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.AdAppBarBindingImpl;
import app.binding.AppBarBindingImpl;
import app.binding.AppBarScaleImageBinding;
import app.binding.AppBarToolbarBinding;
import app.binding.ActivityUserBindingItemImpl;
import app.binding.DownloadItemBindingImpl;
import app.binding.EmptyLayoutBindingImpl;
import app.binding.FragmentPostBindingImpl;
import app.binding.FragmentSearchBindingImpl;
import app.binding.FragmentSearchMasterBindingImpl;
import app.binding.FragmentStoryBindingImpl;
import app.binding.FragmentUserBindingImpl;
import app.binding.GalleryItemBindingImpl;
import app.binding.HighlightItemBindingImpl;
import app.binding.HomeContentBinding;
import app.binding.InstaCardBinding;
import app.binding.IntroBindingImpl;
import app.binding.LikedRecyclerBinding;
import app.binding.LinearRootBinding;
import app.binding.LoadingRootBinding;
import app.binding.LocationCardBinding;
import app.binding.MainActivityBinding;
import app.binding.MainActivityBindingImpl;
import app.binding.NativeAdCardBinding;
import app.binding.PlayActivityBinding;
import app.binding.PostCardBinding;
import app.binding.PostFragmentAltBindingImpl;
import app.binding.PostItemBindingImpl;
import app.binding.ProfileActivityBinding;
import app.binding.ProfileFragmentBindingImpl;
import app.binding.RecyclerAppBarBindingImpl;
import app.binding.RecyclerContainerBinding;
import app.binding.ReviewDialogBindingImpl;
import app.binding.UserActionDialogBindingImpl;
import app.binding.ItemStoriesBindingImpl;
import app.binding.ItemTagBindingImpl;
import app.binding.WebProgressBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state; every lookup goes through the static table, which is filled once when
 * the class loads.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
   * can only mean "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYBASE = 1;

  private static final int LAYOUT_ACTIVITYCHANGELOG = 2;

  private static final int LAYOUT_ACTIVITYHIGHLIGHTS = 3;

  private static final int LAYOUT_ACTIVITYIMAGEDOWNLOAD = 4;

  private static final int LAYOUT_ACTIVITYIMAGEGALLERY = 5;

  private static final int LAYOUT_ACTIVITYINTRO = 6;

  private static final int LAYOUT_ACTIVITYLOGIN = 7;

  private static final int LAYOUT_ACTIVITYMAIN = 8;

  private static final int LAYOUT_ACTIVITYSETTINGS = 9;

  private static final int LAYOUT_ACTIVITYSPLASH = 10;

  private static final int LAYOUT_ACTIVITYSTORY = 11;

  private static final int LAYOUT_ACTIVITYUSERMASTER = 12;

  private static final int LAYOUT_ACTIVITYVIDEO = 13;

  private static final int LAYOUT_DIALOGREVIEWAPP = 14;

  private static final int LAYOUT_DIALOGUSERACTION = 15;

  private static final int LAYOUT_FRAGMENTAPPINTRO = 16;

  private static final int LAYOUT_FRAGMENTGALLERY = 17;

  private static final int LAYOUT_FRAGMENTHIGHLIGHTS = 18;

  private static final int LAYOUT_FRAGMENTHOMEMASTER = 19;

  private static final int LAYOUT_FRAGMENTLIKEDPOST = 20;

  private static final int LAYOUT_FRAGMENTPHOTOS = 21;

  private static final int LAYOUT_FRAGMENTPOST = 22;

  private static final int LAYOUT_FRAGMENTSEARCH = 23;

  private static final int LAYOUT_FRAGMENTSEARCHMASTER = 24;

  private static final int LAYOUT_FRAGMENTSTORY = 25;

  private static final int LAYOUT_FRAGMENTUSER = 26;

  private static final int LAYOUT_INSTAITEM = 27;

  private static final int LAYOUT_ITEMGALLERY = 28;

  private static final int LAYOUT_ITEMHIGHLIGHT = 29;

  private static final int LAYOUT_ITEMLIKEDPOST = 30;

  private static final int LAYOUT_ITEMLOADING = 31;

  private static final int LAYOUT_ITEMLOCATION = 32;

  private static final int LAYOUT_ITEMNATIVEADV = 33;

  private static final int LAYOUT_ITEMPOST = 34;

  private static final int LAYOUT_ITEMSTORIES = 35;

  private static final int LAYOUT_ITEMTAG = 36;

  /**
   * 37 is the highest constant, and it matches the count of entries put into the table below.
   */
  private static final int LAYOUT_ITEMUSER = 37;

  /**
   * The initial capacity of 37 only avoids regrowth while the table is filled; adding a 38th
   * layout still works, since the array grows.
   */
  private static final SparseIntArray sLayoutId = new SparseIntArray(37);

  static {
    // Each layout id maps to exactly one constant. A layout added here also needs its own case in
    // getDataBinder, otherwise the switch matches nothing and the method returns null at its end.
    sLayoutId.put(R.layout.activity_base, LAYOUT_ACTIVITYBASE);
    sLayoutId.put(R.layout.activity_changelog, LAYOUT_ACTIVITYCHANGELOG);
    sLayoutId.put(R.layout.activity_highlights, LAYOUT_ACTIVITYHIGHLIGHTS);
    sLayoutId.put(R.layout.activity_image_download, LAYOUT_ACTIVITYIMAGEDOWNLOAD);
    sLayoutId.put(R.layout.activity_image_gallery, LAYOUT_ACTIVITYIMAGEGALLERY);
    sLayoutId.put(R.layout.activity_intro, LAYOUT_ACTIVITYINTRO);
    sLayoutId.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    sLayoutId.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    sLayoutId.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    sLayoutId.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    sLayoutId.put(R.layout.activity_story, LAYOUT_ACTIVITYSTORY);
    sLayoutId.put(R.layout.activity_user_master, LAYOUT_ACTIVITYUSERMASTER);
    sLayoutId.put(R.layout.activity_video, LAYOUT_ACTIVITYVIDEO);
    sLayoutId.put(R.layout.dialog_review_app, LAYOUT_DIALOGREVIEWAPP);
    sLayoutId.put(R.layout.dialog_user_action, LAYOUT_DIALOGUSERACTION);
    sLayoutId.put(R.layout.fragment_app_intro, LAYOUT_FRAGMENTAPPINTRO);
    sLayoutId.put(R.layout.fragment_gallery, LAYOUT_FRAGMENTGALLERY);
    sLayoutId.put(R.layout.fragment_highlights, LAYOUT_FRAGMENTHIGHLIGHTS);
    sLayoutId.put(R.layout.fragment_home_master, LAYOUT_FRAGMENTHOMEMASTER);
    sLayoutId.put(R.layout.fragment_liked_post, LAYOUT_FRAGMENTLIKEDPOST);
    sLayoutId.put(R.layout.fragment_photos, LAYOUT_FRAGMENTPHOTOS);
    sLayoutId.put(R.layout.fragment_post, LAYOUT_FRAGMENTPOST);
    sLayoutId.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    sLayoutId.put(R.layout.fragment_search_master, LAYOUT_FRAGMENTSEARCHMASTER);
    sLayoutId.put(R.layout.fragment_story, LAYOUT_FRAGMENTSTORY);
    sLayoutId.put(R.layout.fragment_user, LAYOUT_FRAGMENTUSER);
    sLayoutId.put(R.layout.insta_item, LAYOUT_INSTAITEM);
    sLayoutId.put(R.layout.item_gallery, LAYOUT_ITEMGALLERY);
    sLayoutId.put(R.layout.item_highlight, LAYOUT_ITEMHIGHLIGHT);
    sLayoutId.put(R.layout.item_liked_post, LAYOUT_ITEMLIKEDPOST);
    sLayoutId.put(R.layout.item_loading, LAYOUT_ITEMLOADING);
    sLayoutId.put(R.layout.item_location, LAYOUT_ITEMLOCATION);
    sLayoutId.put(R.layout.item_native_adv, LAYOUT_ITEMNATIVEADV);
    sLayoutId.put(R.layout.item_post, LAYOUT_ITEMPOST);
    sLayoutId.put(R.layout.item_stories, LAYOUT_ITEMSTORIES);
    sLayoutId.put(R.layout.item_tag, LAYOUT_ITEMTAG);
    sLayoutId.put(R.layout.item_user, LAYOUT_ITEMUSER);
  }

  /**
   * Builds a fresh one-element list on each call, holding only the mapper for the library's base
   * adapters.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added next.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an unknown layout id this gives 0. For example, any id not put into the table skips the
    // whole block and reaches the final return null.
    int localizedLayoutId = sLayoutId.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views of other modules
      // are never checked.
      final Object tag = view.getTag();
      // A missing tag throws a RuntimeException before the switch, unlike a wrong tag, which
      // throws an IllegalArgumentException inside its case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case compares the tag with its layout's "_0" string through equals, so a null-safe,
      // exact string match is required. Any other tag, even one of another layout of this module,
      // throws with the layout name and the tag that arrived.
      switch(localizedLayoutId) {
        // activity_base is bound with AdAppBarBindingImpl. The binding class is picked per layout
        // here, not derived from its name, so renaming a layout or class means editing both the
        // table and this case.
        case  LAYOUT_ACTIVITYBASE: {
          if ("layout/activity_base_0".equals(tag)) {
            return new AdAppBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGELOG: {
          if ("layout/activity_changelog_0".equals(tag)) {
            return new AppBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_changelog is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHIGHLIGHTS: {
          if ("layout/activity_highlights_0".equals(tag)) {
            return new RecyclerAppBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_highlights is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEDOWNLOAD: {
          if ("layout/activity_image_download_0".equals(tag)) {
            return new AppBarToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_download is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEGALLERY: {
          if ("layout/activity_image_gallery_0".equals(tag)) {
            return new AppBarScaleImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_gallery is invalid. Received: " + tag);
        }
        // activity_intro is paired with InstaCardBinding, a class whose name does not follow the
        // layout's name. Only this case decides the pairing.
        case  LAYOUT_ACTIVITYINTRO: {
          if ("layout/activity_intro_0".equals(tag)) {
            return new InstaCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new WebProgressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // activity_main builds MainActivityBindingImpl, while activity_story further down builds
        // the separate MainActivityBinding class. The two similar names belong to different
        // layouts.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // activity_settings builds ProfileFragmentBindingImpl. Any change to that layout's views
        // has to stay in step with this class.
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ProfileFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        // activity_splash is paired with EmptyLayoutBindingImpl. The tag check still applies even
        // though the class name suggests an empty layout.
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new EmptyLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        // activity_story maps to MainActivityBinding, distinct from the Impl class used for
        // activity_main above.
        case  LAYOUT_ACTIVITYSTORY: {
          if ("layout/activity_story_0".equals(tag)) {
            return new MainActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_story is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERMASTER: {
          if ("layout/activity_user_master_0".equals(tag)) {
            return new ProfileActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_master is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEO: {
          if ("layout/activity_video_0".equals(tag)) {
            return new PlayActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREVIEWAPP: {
          if ("layout/dialog_review_app_0".equals(tag)) {
            return new ReviewDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_review_app is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUSERACTION: {
          if ("layout/dialog_user_action_0".equals(tag)) {
            return new UserActionDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_user_action is invalid. Received: " + tag);
        }
        // fragment_app_intro builds IntroBindingImpl, while activity_intro above builds
        // InstaCardBinding, so the two intro layouts do not share a binding.
        case  LAYOUT_FRAGMENTAPPINTRO: {
          if ("layout/fragment_app_intro_0".equals(tag)) {
            return new IntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGALLERY: {
          if ("layout/fragment_gallery_0".equals(tag)) {
            return new RecyclerContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHIGHLIGHTS: {
          if ("layout/fragment_highlights_0".equals(tag)) {
            return new LinearRootBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_highlights is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEMASTER: {
          if ("layout/fragment_home_master_0".equals(tag)) {
            return new HomeContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_master is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIKEDPOST: {
          if ("layout/fragment_liked_post_0".equals(tag)) {
            return new LikedRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_liked_post is invalid. Received: " + tag);
        }
        // fragment_photos is bound with PostFragmentAltBindingImpl, and fragment_post just below
        // with FragmentPostBindingImpl, so the two post-like layouts stay separate.
        case  LAYOUT_FRAGMENTPHOTOS: {
          if ("layout/fragment_photos_0".equals(tag)) {
            return new PostFragmentAltBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_photos is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOST: {
          if ("layout/fragment_post_0".equals(tag)) {
            return new FragmentPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_post is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHMASTER: {
          if ("layout/fragment_search_master_0".equals(tag)) {
            return new FragmentSearchMasterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_master is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTORY: {
          if ("layout/fragment_story_0".equals(tag)) {
            return new FragmentStoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_story is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSER: {
          if ("layout/fragment_user_0".equals(tag)) {
            return new FragmentUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user is invalid. Received: " + tag);
        }
        // insta_item builds DownloadItemBindingImpl. The tag must still read
        // "layout/insta_item_0", matching the layout name rather than the class name.
        case  LAYOUT_INSTAITEM: {
          if ("layout/insta_item_0".equals(tag)) {
            return new DownloadItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for insta_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGALLERY: {
          if ("layout/item_gallery_0".equals(tag)) {
            return new GalleryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHIGHLIGHT: {
          if ("layout/item_highlight_0".equals(tag)) {
            return new HighlightItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_highlight is invalid. Received: " + tag);
        }
        // item_liked_post builds PostCardBinding, while item_post further down builds
        // PostItemBindingImpl. The two post item layouts use different classes.
        case  LAYOUT_ITEMLIKEDPOST: {
          if ("layout/item_liked_post_0".equals(tag)) {
            return new PostCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_liked_post is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOADING: {
          if ("layout/item_loading_0".equals(tag)) {
            return new LoadingRootBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOCATION: {
          if ("layout/item_location_0".equals(tag)) {
            return new LocationCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_location is invalid. Received: " + tag);
        }
        // item_native_adv builds NativeAdCardBinding. As with every case, a view inflated from
        // another layout but passed with this layout id fails the tag check.
        case  LAYOUT_ITEMNATIVEADV: {
          if ("layout/item_native_adv_0".equals(tag)) {
            return new NativeAdCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_native_adv is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOST: {
          if ("layout/item_post_0".equals(tag)) {
            return new PostItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_post is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTORIES: {
          if ("layout/item_stories_0".equals(tag)) {
            return new ItemStoriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_stories is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTAG: {
          if ("layout/item_tag_0".equals(tag)) {
            return new ItemTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tag is invalid. Received: " + tag);
        }
        // item_user, the last constant (37), builds ActivityUserBindingItemImpl. A new layout
        // needs a new constant above 37 together with its case.
        case  LAYOUT_ITEMUSER: {
          if ("layout/item_user_0".equals(tag)) {
            return new ActivityUserBindingItemImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_user is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from the table. Every constant in the table has a case
    // that either returns or throws.
    return null;
  }

  /**
   * This overload takes several root views for one layout and builds no binding for any layout
   * here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the table lookup, so views[0] below is never read
    // out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    // As in the single-view overload, 0 means the layout id belongs to no layout of this module.
    int localizedLayoutId = sLayoutId.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. For a known layout, a null tag throws, and any
      // non-null tag falls through to return null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Returns 0 for every tag, including null, and 0 is also the value the table uses for "not
   * found".
   */
  @Override
  public int getLayoutId(String tag) {
    // Bindings here are made from a layout id; nothing looks a layout up by its tag alone.
    return 0;
  }

  /**
   * Gives null for every id, whatever value is passed.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The layouts of this module declare no variables, so there are no BR ids to name.
    return null;
  }
}
