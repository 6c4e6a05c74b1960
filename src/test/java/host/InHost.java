// Runs each test's body inside the stand-in host's class loader, where the game and the mod run.
package host;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.junit.jupiter.api.extension.ExtensionContext;
import org.junit.jupiter.api.extension.InvocationInterceptor;
import org.junit.jupiter.api.extension.ReflectiveInvocationContext;

public final class InHost implements InvocationInterceptor {
	@Override
	public void interceptTestMethod(Invocation<Void> invocation, ReflectiveInvocationContext<Method> context, ExtensionContext extension) throws Throwable {
		invocation.skip();
		Class<?> type = Class.forName(context.getTargetClass().getName(), true, Host.loader());
		Constructor<?> constructor = type.getDeclaredConstructor();
		Method method = type.getDeclaredMethod(context.getExecutable().getName());
		constructor.setAccessible(true);
		method.setAccessible(true);
		try {
			method.invoke(constructor.newInstance());
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}
	}
}
