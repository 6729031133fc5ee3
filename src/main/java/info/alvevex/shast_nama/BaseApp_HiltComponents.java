/*
 * Declares the Dagger component tree for the app. SingletonC is the root. ActivityRetainedC and
 * ServiceC hang below it, ActivityC and ViewModelC below ActivityRetainedC, FragmentC and ViewC
 * below ActivityC, and ViewWithFragmentC below FragmentC. Each parent reaches a child through a
 * small builder module whose @Binds exposes the child's Builder under the matching Hilt builder
 * interface. The entry-point interfaces let Hilt's component managers fetch those builders, and
 * the injector interfaces say which activities, fragments and the app class each component can
 * inject.
 */
package info.alvevex.shast_nama;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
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
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import info.alvevex.shast_nama.di.AppModule;
import info.alvevex.shast_nama.ui.base.MainActivity_GeneratedInjector;
import info.alvevex.shast_nama.ui.base.mainMobile.MainMobileActivity_GeneratedInjector;
import info.alvevex.shast_nama.ui.bookmark.BookmarkFragment_GeneratedInjector;
import info.alvevex.shast_nama.ui.bookmark.BookmarkViewModel_HiltModules;
import info.alvevex.shast_nama.ui.detail.DetailFragment_GeneratedInjector;
import info.alvevex.shast_nama.ui.detail.DetailViewModel_HiltModules;
import info.alvevex.shast_nama.ui.genreList.GenreListFragment_GeneratedInjector;
import info.alvevex.shast_nama.ui.genreList.GenreListViewModel_HiltModules;
import info.alvevex.shast_nama.ui.login.LoginFragment_GeneratedInjector;
import info.alvevex.shast_nama.ui.login.LoginViewModel_HiltModules;
import info.alvevex.shast_nama.ui.main.MainFragment_GeneratedInjector;
import info.alvevex.shast_nama.ui.main.MainViewModel_HiltModules;
import info.alvevex.shast_nama.ui.search.SearchFragment_GeneratedInjector;
import info.alvevex.shast_nama.ui.search.SearchViewModel_HiltModules;
import info.alvevex.shast_nama.ui.seriesSelect.SeriesSelectFragment_GeneratedInjector;
import info.alvevex.shast_nama.ui.splash.SplashFragment_GeneratedInjector;
import info.alvevex.shast_nama.ui.splash.SplashViewModel_HiltModules;
import info.alvevex.shast_nama.ui.videoPlayer.VideoPlayerFragment_GeneratedInjector;
import info.alvevex.shast_nama.ui.videoPlayer.VideoPlayerViewModel_HiltModules;
import info.alvevex.shast_nama.ui.watchlist.WatchlistFragment_GeneratedInjector;
import info.alvevex.shast_nama.ui.watchlist.WatchlistViewModel_HiltModules;

import javax.inject.Singleton;

public final class BaseApp_HiltComponents {
  /**
   * The private constructor blocks instantiation, so only the nested types are used.
   */
  private BaseApp_HiltComponents() {
  }

  /**
   * Listing a subcomponent here puts its Builder into the graph of any component that includes
   * this module; FragmentC includes it, which makes ViewWithFragmentC a child of FragmentC.
   */
  @Module(
      subcomponents = BaseApp_HiltComponents.ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * No modules of its own, so every binding it offers comes from its ancestors up to SingletonC.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * ActivityC includes this module, so FragmentC is created as a child of ActivityC.
   */
  @Module(
      subcomponents = BaseApp_HiltComponents.FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * The ViewWithFragmentC builder module, together with the
   * ViewWithFragmentComponentBuilderEntryPoint interface, lets views inside a fragment obtain
   * their component from the fragment's one. It also carries injectors for ten fragment classes; a
   * new fragment type needs its injector interface added to this list.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, 
      GeneratedComponent, BookmarkFragment_GeneratedInjector, DetailFragment_GeneratedInjector, GenreListFragment_GeneratedInjector, LoginFragment_GeneratedInjector, MainFragment_GeneratedInjector, SearchFragment_GeneratedInjector, SeriesSelectFragment_GeneratedInjector, SplashFragment_GeneratedInjector, VideoPlayerFragment_GeneratedInjector, WatchlistFragment_GeneratedInjector {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * ActivityC also includes this module, so ViewC is a sibling of FragmentC under the activity
   * component, not under a fragment.
   */
  @Module(
      subcomponents = BaseApp_HiltComponents.ViewC.class
  )
  abstract interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * ViewC declares no modules, only inheriting what ActivityC and its ancestors bind.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * ActivityRetainedC includes this module, which makes ViewModelC a child of the retained
   * component rather than of ActivityC.
   */
  @Module(
      subcomponents = BaseApp_HiltComponents.ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Holds nine view-model BindsModules plus Hilt's view-model module. Through
   * ViewModelFactoriesEntryPoint, HiltViewModelFactory reads the resulting bindings from a
   * ViewModelC instance. Each view model here also has a KeyModule in ActivityRetainedC, so adding
   * a view model means adding it to both lists.
   */
  @Subcomponent(
      modules = {
          BookmarkViewModel_HiltModules.BindsModule.class,
          DetailViewModel_HiltModules.BindsModule.class,
          GenreListViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          SearchViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          VideoPlayerViewModel_HiltModules.BindsModule.class,
          WatchlistViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * ActivityRetainedC includes this module, so a new ActivityC is built from the retained
   * component.
   */
  @Module(
      subcomponents = BaseApp_HiltComponents.ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Includes the FragmentC and ViewC builder modules, plus Hilt's activity and default-factory
   * modules. Its builder entry points let FragmentComponentManager and ViewComponentManager build
   * children from an activity component. It injects MainActivity and MainMobileActivity only.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, 
      FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent, MainActivity_GeneratedInjector, MainMobileActivity_GeneratedInjector {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Included by SingletonC, which places ActivityRetainedC directly under the root.
   */
  @Module(
      subcomponents = BaseApp_HiltComponents.ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          BookmarkViewModel_HiltModules.KeyModule.class,
          DetailViewModel_HiltModules.KeyModule.class,
          GenreListViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          SearchViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          VideoPlayerViewModel_HiltModules.KeyModule.class,
          WatchlistViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, 
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Included by SingletonC, so ServiceC is a direct child of the root.
   */
  @Module(
      subcomponents = BaseApp_HiltComponents.ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * ServiceC has no modules and implements no injector interface, so no service class is injected
   * through it here.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          BaseApp_HiltComponents.ActivityRetainedCBuilderModule.class,
          BaseApp_HiltComponents.ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, 
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent, BaseApp_GeneratedInjector {
  }
}
