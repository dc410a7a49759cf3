/*
 * Holds, as public final fields set once by the constructor, the modules, helpers, parent
 * components, build data, request factory and scheduler an ad component is built with; nothing
 * here reads or checks them.
 */
package ads;

import modules.HelperModule;

import base.CoreModule;
import modules.ConfigModule;

/**
 * The ad graph: its modules and the components it depends on.
 */
public class AdComponent {
	public final ComponentModule module;
	public final ConfigModule configModule;
	public final HelperModule firstHelper, secondHelper;
	public final CoreModule coreModule;
	public final AppComponent appComponent;
	public final ParentComponent parentComponent;
	public final BuildInfo buildInfo;
	public final RequestFactory requestFactory;
	public final TaskScheduler scheduler;
	
	/**
	 * The parameter order differs from the field order: coreModule sits between the two helpers,
	 * so the second helper is passed fifth.
	 */
	public AdComponent(ComponentModule module, ConfigModule configModule, HelperModule firstHelper, CoreModule coreModule, HelperModule secondHelper, AppComponent appComponent,
			ParentComponent parentComponent, BuildInfo buildInfo, RequestFactory requestFactory, TaskScheduler scheduler) {
		this.module = module;
		this.configModule = configModule;
		this.firstHelper = firstHelper;
		this.coreModule = coreModule;
		this.secondHelper = secondHelper;
		this.appComponent = appComponent;
		this.parentComponent = parentComponent;
		this.buildInfo = buildInfo;
		this.requestFactory = requestFactory;
		this.scheduler = scheduler;
	}
}
