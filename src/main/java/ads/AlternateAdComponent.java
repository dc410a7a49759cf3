/*
 * A final AdComponent subtype with no state or behavior of its own; its constructor passes all ten
 * arguments to the parent in the same order, with coreModule between the two helpers.
 */
package ads;

import modules.HelperModule;

import base.CoreModule;
import modules.ConfigModule;

public final class AlternateAdComponent extends AdComponent {
	public AlternateAdComponent(ComponentModule module, ConfigModule configModule, HelperModule firstHelper, CoreModule coreModule, HelperModule secondHelper, AppComponent appComponent,
			ParentComponent parentComponent, BuildInfo buildInfo, RequestFactory requestFactory, TaskScheduler scheduler) {
		super(module, configModule, firstHelper, coreModule, secondHelper, appComponent, parentComponent, buildInfo, requestFactory, scheduler);
	}
}
