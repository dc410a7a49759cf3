/*
 * Collects the pieces needed for an AdComponent and assembles one in build. Each build call
 * creates fresh config, helper, core and build-info objects, so two builds share only the values
 * stored here. The scheduler and request factory come from chained setters and the module from the
 * constructor; appComponent and parentComponent have no setter here and are assigned only by the
 * five-argument constructor.
 */
package app.ui;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import modules.HelperModule;

import ads.AdComponent;
import ads.AdComponentBuilder;
import ads.AppComponent;
import ads.BuildInfo;
import ads.ComponentModule;
import ads.ParentComponent;
import ads.RequestFactory;
import ads.TaskScheduler;

public final class ComponentBuilder implements AdComponentBuilder {
	public final Object module;
	public Object appComponent, parentComponent, requestFactory, scheduler;
	
	public ComponentBuilder(ComponentModule module) {
		this.module = module;
	}
	
	public ComponentBuilder(RelativeLayout root, FrameLayout firstFrame, FrameLayout secondFrame, RelativeLayout firstPanel, RelativeLayout secondPanel) {
		this.module = root;
		this.appComponent = firstFrame;
		this.parentComponent = secondFrame;
		this.requestFactory = firstPanel;
		this.scheduler = secondPanel;
	}
	
	@Override
	public final AdComponentBuilder setScheduler(TaskScheduler scheduler) {
		this.scheduler = scheduler;
		return this;
	}
	
	@Override
	public final AdComponentBuilder setRequestFactory(RequestFactory requestFactory) {
		this.requestFactory = requestFactory;
		return this;
	}
	
	@Override
	public final AdComponent build() {
		// Both components are passed to Checks.requireSet before anything is created;
		// requestFactory and scheduler get no such check and reach AdComponent as null if their
		// setters were never called.
		common.Checks.requireSet((AppComponent)this.appComponent, AppComponent.class);
		common.Checks.requireSet((ParentComponent)this.parentComponent, ParentComponent.class);
		modules.ConfigModule configModule = new modules.ConfigModule();
		HelperModule firstHelper = new HelperModule();
		base.CoreModule coreModule = new base.CoreModule();
		HelperModule secondHelper = new HelperModule();
		AppComponent appComponent = (AppComponent) this.appComponent;
		ParentComponent parentComponent = (ParentComponent) this.parentComponent;
		BuildInfo buildInfo = new BuildInfo();
		RequestFactory requestFactory = (RequestFactory) this.requestFactory;
		TaskScheduler scheduler = (TaskScheduler) this.scheduler;
		ComponentModule module = (ComponentModule) this.module;
		return new AdComponent(module, configModule, firstHelper, coreModule, secondHelper, appComponent, parentComponent, buildInfo, requestFactory, scheduler);
	}
}
