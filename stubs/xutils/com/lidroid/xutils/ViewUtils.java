// Stand-in for xUtils 2's ViewUtils: binds @ViewInject fields and @OnRadioGroupCheckedChange
// methods by reflection.
package com.lidroid.xutils;

import android.app.Activity;
import android.widget.RadioGroup;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnRadioGroupCheckedChange;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ViewUtils {

	/** Walks the activity's own classes, stopping at the framework's. */
	public static void inject(final Activity handler) {
		for (Class<?> c = handler.getClass(); c != null && !c.getName().startsWith("android."); c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				ViewInject vi = f.getAnnotation(ViewInject.class);
				if (vi != null) {
					f.setAccessible(true);
					try {
						f.set(handler, handler.findViewById(vi.value()));
					} catch (IllegalAccessException e) {
						throw new RuntimeException(e);
					}
				}
			}
			for (final Method m : c.getDeclaredMethods()) {
				OnRadioGroupCheckedChange oc = m.getAnnotation(OnRadioGroupCheckedChange.class);
				if (oc == null) {
					continue;
				}
				m.setAccessible(true);
				for (int id : oc.value()) {
					((RadioGroup) handler.findViewById(id)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
						@Override
						public void onCheckedChanged(RadioGroup group, int checkedId) {
							try {
								m.invoke(handler, group, checkedId);
							} catch (Exception e) {
								throw new RuntimeException(e);
							}
						}
					});
				}
			}
		}
	}
}
