/*
 * Declares the Dagger component tree that Hilt uses to inject the app. SingletonC is the root, and
 * nested builder modules attach each subcomponent to its parent by listing it under subcomponents
 * and binding its Builder to the matching Hilt builder type. The tree runs from SingletonC to
 * ServiceC and ActivityRetainedC, from ActivityRetainedC to ActivityC and ViewModelC, from
 * ActivityC to FragmentC and ViewC, and from FragmentC to ViewWithFragmentC. A child sees every
 * binding of its ancestors but none of its siblings, so where a module is installed decides who
 * can use it. The injector interfaces that each component implements decide which Android classes
 * it can fill.
 */
package com.caldarel.hdvideoplayer;

import com.caldarel.hdvideoplayer.di.ApiModule;
import com.caldarel.hdvideoplayer.di.DatabaseModule;
import com.caldarel.hdvideoplayer.di.DependencyModule;
import com.caldarel.hdvideoplayer.di.PlayerModule;
import com.caldarel.hdvideoplayer.ui.MainActivityViewModel_HiltModules;
import com.caldarel.hdvideoplayer.ui.MainActivity_GeneratedInjector;
import com.caldarel.hdvideoplayer.ui.albumb.AlbumFragment_GeneratedInjector;
import com.caldarel.hdvideoplayer.ui.albumb.AlbumbViewModel_HiltModules;
import com.caldarel.hdvideoplayer.ui.albumb.AlbumsSongsFragment_GeneratedInjector;
import com.caldarel.hdvideoplayer.ui.allvideo.AllVideoFragment_GeneratedInjector;
import com.caldarel.hdvideoplayer.ui.allvideo.AllVideosViewModel_HiltModules;
import com.caldarel.hdvideoplayer.ui.app_vault.AppVaultFragment_GeneratedInjector;
import com.caldarel.hdvideoplayer.ui.app_vault.AppVaultViewModel_HiltModules;
import com.caldarel.hdvideoplayer.ui.app_vault.create_pin_screen.CreatePinFragment_GeneratedInjector;
import com.caldarel.hdvideoplayer.ui.app_vault.create_pin_screen.CreatePinViewModel_HiltModules;
import com.caldarel.hdvideoplayer.ui.app_vault.create_pin_screen.security_questions.SecurityQuestionsFragment_GeneratedInjector;
import com.caldarel.hdvideoplayer.ui.app_vault.music.VaultMusicFragment_GeneratedInjector;
import com.caldarel.hdvideoplayer.ui.app_vault.music.music_picker.MusicPickerFragment_GeneratedInjector;
import com.caldarel.hdvideoplayer.ui.app_vault.pin_unlock_screen.PinUnlockFragment_GeneratedInjector;
import com.caldarel.hdvideoplayer.ui.app_vault.pin_unlock_screen.PinUnlockViewModel_HiltModules;
import com.caldarel.hdvideoplayer.ui.app_vault.pin_unlock_screen.reset_screen.ResetPinFragment_GeneratedInjector;
import com.caldarel.hdvideoplayer.ui.app_vault.videos.VaultVideoFragment_GeneratedInjector;
import com.caldarel.hdvideoplayer.ui.app_vault.videos.video_detail_view.VideoDetailFragment_GeneratedInjector;
import com.caldarel.hdvideoplayer.ui.app_vault.videos.video_picker.VideoPickerFragment_GeneratedInjector;
import com.caldarel.hdvideoplayer.ui.artist.ArtistFragment_GeneratedInjector;
import com.caldarel.hdvideoplayer.ui.artist.ArtistSongsFragment_GeneratedInjector;
import com.caldarel.hdvideoplayer.ui.artist.ArtistViewModel_HiltModules;
import com.caldarel.hdvideoplayer.ui.favorite.FavoriteFragment_GeneratedInjector;
import com.caldarel.hdvideoplayer.ui.favorite.FavoriteViewModel_HiltModules;
import com.caldarel.hdvideoplayer.ui.folder.FolderFragment_GeneratedInjector;
import com.caldarel.hdvideoplayer.ui.folder.FolderViewModel_HiltModules;
import com.caldarel.hdvideoplayer.ui.fragments.ExitFragment_GeneratedInjector;
import com.caldarel.hdvideoplayer.ui.fragments.FavoriteVideoFragment_GeneratedInjector;
import com.caldarel.hdvideoplayer.ui.fragments.HistoryFragment_GeneratedInjector;
import com.caldarel.hdvideoplayer.ui.fragments.ViewModelToolsFragment_HiltModules;
import com.caldarel.hdvideoplayer.ui.homeVideo.HomeFragment_GeneratedInjector;
import com.caldarel.hdvideoplayer.ui.homeaudio.HomeAudioFragment_GeneratedInjector;
import com.caldarel.hdvideoplayer.ui.inapp.DialogFragments_GeneratedInjector;
import com.caldarel.hdvideoplayer.ui.inapp.ProViewModel_HiltModules;
import com.caldarel.hdvideoplayer.ui.player.PlayerVideoActivity_GeneratedInjector;
import com.caldarel.hdvideoplayer.ui.player.PlayerViewModel_HiltModules;
import com.caldarel.hdvideoplayer.ui.player.audioPlayer.AudioPlayerFragment_GeneratedInjector;
import com.caldarel.hdvideoplayer.ui.player.audioPlayer.AudioPlayerService_GeneratedInjector;
import com.caldarel.hdvideoplayer.ui.playlist.PlayListFragment_GeneratedInjector;
import com.caldarel.hdvideoplayer.ui.playlist.audio_selection.AudioSelectionFragment_GeneratedInjector;
import com.caldarel.hdvideoplayer.ui.playlist.audio_selection.AudioSelectionViewmodel_HiltModules;
import com.caldarel.hdvideoplayer.ui.playlist.audio_selection.create_new_playlist.CreateNewPlaylistAudioBottomsheet_GeneratedInjector;
import com.caldarel.hdvideoplayer.ui.playlist.audio_selection.create_new_playlist.PlayListSelectionAudioViewModel_HiltModules;
import com.caldarel.hdvideoplayer.ui.playlist.audio_selection.multi_selection.MultiSelectAudioFragment_GeneratedInjector;
import com.caldarel.hdvideoplayer.ui.playlist.audio_selection.multi_selection.MultiSelectAudioViewModel_HiltModules;
import com.caldarel.hdvideoplayer.ui.playlist.audio_selection.single_playlist.SinglePlayListAudioFragment_GeneratedInjector;
import com.caldarel.hdvideoplayer.ui.playlist.audio_selection.single_playlist.SinglePlaylistAudioViewModel_HiltModules;
import com.caldarel.hdvideoplayer.ui.playlist.bottomsheet_playlist_selection.CreateNewPlaylistBottomsheet_GeneratedInjector;
import com.caldarel.hdvideoplayer.ui.playlist.bottomsheet_playlist_selection.PlayListSelectionViewModel_HiltModules;
import com.caldarel.hdvideoplayer.ui.playlist.multiselect.MultiSelectVideoFragment_GeneratedInjector;
import com.caldarel.hdvideoplayer.ui.playlist.multiselect.MultiSelectViewModel_HiltModules;
import com.caldarel.hdvideoplayer.ui.playlist.singleplaylist.SinglePlayListFragment_GeneratedInjector;
import com.caldarel.hdvideoplayer.ui.playlist.singleplaylist.SinglePlaylistViewModel_HiltModules;
import com.caldarel.hdvideoplayer.ui.playlist.video_selection.VideoSelectionFragment_GeneratedInjector;
import com.caldarel.hdvideoplayer.ui.playlist.video_selection.VideoSelectionViewModel_HiltModules;
import com.caldarel.hdvideoplayer.ui.searchaudio.SearchAudioFragment_GeneratedInjector;
import com.caldarel.hdvideoplayer.ui.searchaudio.SearchAudioViewModel_HiltModules;
import com.caldarel.hdvideoplayer.ui.searchvideo.SearchVideoFragment_GeneratedInjector;
import com.caldarel.hdvideoplayer.ui.searchvideo.SearchVideoViewModel_HiltModules;
import com.caldarel.hdvideoplayer.ui.songs.SongsFragment_GeneratedInjector;
import com.caldarel.hdvideoplayer.ui.songs.SongsViewModel_HiltModules;
import com.caldarel.hdvideoplayer.ui.splash.SplashActivity_GeneratedInjector;
import com.caldarel.hdvideoplayer.ui.splash.SplashFragment_GeneratedInjector;
import com.caldarel.hdvideoplayer.ui.splash.SplashViewModel_HiltModules;
import com.caldarel.hdvideoplayer.ui.status_saver.RecentFragment_GeneratedInjector;
import com.caldarel.hdvideoplayer.ui.status_saver.StatusViewModel_HiltModules;
import com.caldarel.hdvideoplayer.ui.status_saver.statusnew.StatusHomeFragment_GeneratedInjector;
import com.caldarel.hdvideoplayer.ui.straming.StreamingFragment_GeneratedInjector;
import com.caldarel.hdvideoplayer.ui.straming.YoutubeQualityDialoge_GeneratedInjector;
import com.caldarel.hdvideoplayer.ui.videos.VideosFragment_GeneratedInjector;
import com.caldarel.hdvideoplayer.ui.videos.VideosViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Holds only nested types. The component classes are abstract, and Dagger generates their
 * implementations from these annotations.
 */
public final class MyApplication_HiltComponents {
  /**
   * Private, so the holder is never instantiated and serves only as a namespace for the nested
   * components and modules.
   */
  private MyApplication_HiltComponents() {
  }

  /**
   * Installed in SingletonC. Listing ServiceC under subcomponents makes ServiceC a child of the
   * root, and Dagger then supplies ServiceC.Builder there.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Exposes the generated ServiceC builder as Hilt's ServiceComponentBuilder. SingletonC hands
     * that builder out through ServiceComponentBuilderEntryPoint, which lets a service build its
     * ServiceC.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in SingletonC, which makes ActivityRetainedC a direct child of the root component.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * ActivityRetainedComponentBuilderEntryPoint on SingletonC returns this binding, and that is
     * how Hilt reaches the builder for ActivityRetainedC.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so ActivityC sits below the retained component and can use its
   * bindings, including the ViewModel keys.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Returned to Hilt through ActivityComponentBuilderEntryPoint on ActivityRetainedC when an
     * activity needs its ActivityC.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC next to ActivityCBuilderModule, so ViewModelC is a sibling of
   * ActivityC. It shares the retained and singleton bindings but not the activity-level ones.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Because this builder is bound at the retained level, ActivityC inherits it and can pass it
     * on through HiltViewModelFactory's creator entry point.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, which makes ViewC a child of the activity component and not of any
   * fragment.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Hilt reads this builder through ViewComponentBuilderEntryPoint, which ActivityC implements.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC, so every FragmentC sees the bindings of its activity, the retained
   * component and the singleton component.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Hilt fetches this builder through FragmentComponentBuilderEntryPoint on ActivityC.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in FragmentC. Views built with this builder become children of a fragment component
   * and see its bindings, which ViewC does not.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Reached through ViewWithFragmentComponentBuilderEntryPoint, which FragmentC implements.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  @Component(
      modules = {
          ApiModule.class,
          ApplicationContextModule.class,
          DatabaseModule.class,
          DependencyModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements MyApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint {
  }

  /**
   * The only component that implements AudioPlayerService's injector, which makes that service the
   * one class injected at this level. PlayerModule is installed only here, so its bindings are not
   * reachable from activities, fragments or ViewModels through this tree.
   */
  @Subcomponent(
      modules = PlayerModule.class
  )
  public abstract static class ServiceC implements AudioPlayerService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * Extends Hilt's ServiceComponentBuilder, the type bound in ServiceCBuilderModule. Hilt passes
     * the service instance to this builder before it calls build.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Injects no class directly. It holds the lifecycle module and the builders for ActivityC and
   * ViewModelC. Each ViewModel KeyModule contributes that ViewModel's key here, and ActivityC and
   * FragmentC inherit the whole key set. Every KeyModule has a BindsModule of the same name in
   * ViewModelC, and the two lists name the same 26 ViewModels in the same order, so a new Hilt
   * ViewModel needs an entry in both.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          AlbumbViewModel_HiltModules.KeyModule.class,
          AllVideosViewModel_HiltModules.KeyModule.class,
          AppVaultViewModel_HiltModules.KeyModule.class,
          ArtistViewModel_HiltModules.KeyModule.class,
          AudioSelectionViewmodel_HiltModules.KeyModule.class,
          CreatePinViewModel_HiltModules.KeyModule.class,
          FavoriteViewModel_HiltModules.KeyModule.class,
          FolderViewModel_HiltModules.KeyModule.class,
          MainActivityViewModel_HiltModules.KeyModule.class,
          MultiSelectAudioViewModel_HiltModules.KeyModule.class,
          MultiSelectViewModel_HiltModules.KeyModule.class,
          PinUnlockViewModel_HiltModules.KeyModule.class,
          PlayListSelectionAudioViewModel_HiltModules.KeyModule.class,
          PlayListSelectionViewModel_HiltModules.KeyModule.class,
          PlayerViewModel_HiltModules.KeyModule.class,
          ProViewModel_HiltModules.KeyModule.class,
          SearchAudioViewModel_HiltModules.KeyModule.class,
          SearchVideoViewModel_HiltModules.KeyModule.class,
          SinglePlaylistAudioViewModel_HiltModules.KeyModule.class,
          SinglePlaylistViewModel_HiltModules.KeyModule.class,
          SongsViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          StatusViewModel_HiltModules.KeyModule.class,
          VideoSelectionViewModel_HiltModules.KeyModule.class,
          VideosViewModel_HiltModules.KeyModule.class,
          ViewModelToolsFragment_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      GeneratedComponent,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    // Extends ActivityRetainedComponentBuilder, the type bound in ActivityRetainedCBuilderModule
    // and returned by the entry point on SingletonC.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Created for each activity as a child of ActivityRetainedC, and it injects MainActivity,
   * PlayerVideoActivity and SplashActivity. HiltWrapper_ActivityModule and the
   * DefaultViewModelFactories module supply activity-level bindings. The two ViewModel entry
   * points let Hilt build a default factory from the ViewModel keys and the ViewModelC builder,
   * both inherited from the retained component.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      PlayerVideoActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      GeneratedComponent,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint {
    // Must extend ActivityComponentBuilder to match the binding in ActivityCBuilderModule, because
    // Hilt asks for the builder only by that type.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Child of ActivityC that injects each listed fragment, dialog and bottom sheet. Each injector
   * interface adds one members-injection method, so a new Hilt fragment needs its injector listed
   * here. FragmentEntryPoint gives fragments the default ViewModel factory, and the
   * ViewWithFragment entry point hands out the builder for views tied to a fragment.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements AlbumFragment_GeneratedInjector,
      AlbumsSongsFragment_GeneratedInjector,
      AllVideoFragment_GeneratedInjector,
      AppVaultFragment_GeneratedInjector,
      CreatePinFragment_GeneratedInjector,
      SecurityQuestionsFragment_GeneratedInjector,
      VaultMusicFragment_GeneratedInjector,
      MusicPickerFragment_GeneratedInjector,
      PinUnlockFragment_GeneratedInjector,
      ResetPinFragment_GeneratedInjector,
      VaultVideoFragment_GeneratedInjector,
      VideoDetailFragment_GeneratedInjector,
      VideoPickerFragment_GeneratedInjector,
      ArtistFragment_GeneratedInjector,
      ArtistSongsFragment_GeneratedInjector,
      FavoriteFragment_GeneratedInjector,
      FolderFragment_GeneratedInjector,
      ExitFragment_GeneratedInjector,
      FavoriteVideoFragment_GeneratedInjector,
      HistoryFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      HomeAudioFragment_GeneratedInjector,
      DialogFragments_GeneratedInjector,
      AudioPlayerFragment_GeneratedInjector,
      PlayListFragment_GeneratedInjector,
      AudioSelectionFragment_GeneratedInjector,
      CreateNewPlaylistAudioBottomsheet_GeneratedInjector,
      MultiSelectAudioFragment_GeneratedInjector,
      SinglePlayListAudioFragment_GeneratedInjector,
      CreateNewPlaylistBottomsheet_GeneratedInjector,
      MultiSelectVideoFragment_GeneratedInjector,
      SinglePlayListFragment_GeneratedInjector,
      VideoSelectionFragment_GeneratedInjector,
      SearchAudioFragment_GeneratedInjector,
      SearchVideoFragment_GeneratedInjector,
      SongsFragment_GeneratedInjector,
      SplashFragment_GeneratedInjector,
      RecentFragment_GeneratedInjector,
      StatusHomeFragment_GeneratedInjector,
      StreamingFragment_GeneratedInjector,
      YoutubeQualityDialoge_GeneratedInjector,
      VideosFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      GeneratedComponent,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint {
    // Extends FragmentComponentBuilder, the type bound in FragmentCBuilderModule. Hilt passes the
    // fragment to this builder before it calls build.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Installs no modules and implements no injector for a particular view, so a ViewC offers only
   * the bindings it inherits from ActivityC and above.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Matches the ViewComponentBuilder binding in ViewCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Like ViewC, it installs no modules, but as a child of FragmentC it also inherits the
   * fragment-level bindings.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Matches the ViewWithFragmentComponentBuilder binding in ViewWithFragmentCBuilderModule.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Built from the builder bound in ActivityRetainedC, so ViewModels see the retained and
   * singleton bindings but none from activities or fragments. Each BindsModule adds its
   * ViewModel's provider to the map that HiltViewModelFactory reads through
   * ViewModelFactoriesEntryPoint. A ViewModel missing from this list has no provider there, even
   * if its key is present in ActivityRetainedC.
   */
  @Subcomponent(
      modules = {
          AlbumbViewModel_HiltModules.BindsModule.class,
          AllVideosViewModel_HiltModules.BindsModule.class,
          AppVaultViewModel_HiltModules.BindsModule.class,
          ArtistViewModel_HiltModules.BindsModule.class,
          AudioSelectionViewmodel_HiltModules.BindsModule.class,
          CreatePinViewModel_HiltModules.BindsModule.class,
          FavoriteViewModel_HiltModules.BindsModule.class,
          FolderViewModel_HiltModules.BindsModule.class,
          MainActivityViewModel_HiltModules.BindsModule.class,
          MultiSelectAudioViewModel_HiltModules.BindsModule.class,
          MultiSelectViewModel_HiltModules.BindsModule.class,
          PinUnlockViewModel_HiltModules.BindsModule.class,
          PlayListSelectionAudioViewModel_HiltModules.BindsModule.class,
          PlayListSelectionViewModel_HiltModules.BindsModule.class,
          PlayerViewModel_HiltModules.BindsModule.class,
          ProViewModel_HiltModules.BindsModule.class,
          SearchAudioViewModel_HiltModules.BindsModule.class,
          SearchVideoViewModel_HiltModules.BindsModule.class,
          SinglePlaylistAudioViewModel_HiltModules.BindsModule.class,
          SinglePlaylistViewModel_HiltModules.BindsModule.class,
          SongsViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          StatusViewModel_HiltModules.BindsModule.class,
          VideoSelectionViewModel_HiltModules.BindsModule.class,
          VideosViewModel_HiltModules.BindsModule.class,
          ViewModelToolsFragment_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Extends ViewModelComponentBuilder, the type bound in ViewModelCBuilderModule. Hilt sets the
    // SavedStateHandle on this builder before each build.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }
}
