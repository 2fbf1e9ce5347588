/*
 * Startup component contract: create builds the value, and dependencies lists the initializers
 * that run first.
 */
package startup;

import android.content.Context;

import java.util.List;

public interface Initializer<T> {
	T create(Context context);

	public List<Class<? extends Initializer<?>>> dependencies();

}
