// Stands in for androidx.databinding.DataBinderMapperImpl, the mapper that the databinding generator
// (not run here) writes into the app to merge the mappers of its modules; written from the app's
// callers. It names the module packages that have a DataBinderMapperImpl in the tree: app.ui,
// app.main.home, app.ui.tabs.core and the 26 checked-in mappers; each one is taken in once it is part of the build.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * All modules are named by package, so each mapper is loaded by reflection on the first lookup
     * that the loaded mappers miss. The generated class creates the app's own module mappers
     * directly instead.
     */
    DataBinderMapperImpl() {
        addMapper("app.ui");
        addMapper("app.main.home");
        addMapper("app.ui.tabs.core");
        addMapper("app.sdk.core");
        addMapper("com.tz.scenes");
        addMapper("com.mc.cpyr.amazing.module_body");
        addMapper("com.mc.cpyr.amazing.module_movement");
        addMapper("com.mc.cpyr.amazing.module_water");
        addMapper("com.mc.cpyr.chat");
        addMapper("com.mc.cpyr.lib_common");
        addMapper("com.mc.cpyr.module_lottery");
        addMapper("com.mc.cpyr.module_phrase");
        addMapper("com.mc.cpyr.module_scratchers");
        addMapper("com.mc.cpyr.rgp.model");
        addMapper("com.mc.cpyr.rpg.main");
        addMapper("com.mc.cpyr.running.common");
        addMapper("com.mc.cpyr.running.module_purse");
        addMapper("com.mc.cpyr.running.module_redPacket");
        addMapper("com.mc.cpyr.running.sign");
        addMapper("com.mc.cpyr.running.step_reward");
        addMapper("com.mc.cpyr.walk_run.module_signin");
        addMapper("com.mc.cpyr.walk_run.module_sleep");
        addMapper("com.mc.cpyr.walk_run.module_step");
        addMapper("com.test.withdraw");
        addMapper("com.tz.abs");
        addMapper("com.tz.dln.h5play");
        addMapper("com.tz.gg.appproxy");
        addMapper("com.tz.gg.kits");
        addMapper("com.tz.gg.pipe");
        addMapper("com.tz.gg.zz.citypicker");
        addMapper("app.text.span");
        addMapper("app.props");
        addMapper("app.module.charge");
        addMapper("app.lib.base.lucky");
    }
}
