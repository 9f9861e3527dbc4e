/*
 * Forwards messages from Java to the Unity engine by calling the static UnitySendMessage of
 * com.unity3d.player.UnityPlayer through reflection. The method is looked up once, when the
 * singleton is first created. Both static Send overloads route through that instance. If the
 * lookup failed, every later call does nothing.
 */
package com.selsatec.client;

import android.util.Log;

import java.lang.reflect.Method;

public final class UnityHelper {
	/**
	 * Listener name the two-argument Send uses.
	 */
	private final static String DEFAULT_UNITY_LISTENER = "SelsaTecListener";

	/**
	 * Created on the first call to _GetInstance, which does no locking.
	 */
	private static UnityHelper _instance = null;
	private Class<?> unityPlayer = null;
	private Method send = null;

	private void _send(String targetlistener, String methodName, String args) {
		if (unityPlayer != null) {
			try {
				// A null args is sent as an empty string.
				if (args == null) {
					args = "";
				}
				Log.i("[UnityMessage : " + targetlistener + "]", methodName + " :: " + args);
				// UnitySendMessage is static, so reflection ignores the receiver passed here; any
				// failure is logged and not rethrown.
				send.invoke(unityPlayer, targetlistener, methodName, args);
			} catch (Exception e) {
				Log.i("[UnityMessage : " + targetlistener + "]", e.getLocalizedMessage());
			}
		}
	}

	private UnityHelper() {
		try {
			unityPlayer = Class.forName("com.unity3d.player.UnityPlayer");
			if (unityPlayer != null) {
				send = unityPlayer.getMethod("UnitySendMessage", String.class, String.class, String.class);
			}
		} catch (Exception e) {
			// Clearing unityPlayer here also covers the case where the class was found but the
			// method was not, so _send skips every call.
			unityPlayer = null;
			Log.e("[UnityMassager]", e.getLocalizedMessage());
		}
	}

	private static UnityHelper _GetInstance() {
		if(_instance == null){
			_instance = new UnityHelper();
		}
		return _instance;
	}

	public static void Send(String methodName, String args) {
		Send(DEFAULT_UNITY_LISTENER, methodName, args);
	}
	public static void Send(String targetlistener, String methodName, String args) {
		// A null method name is dropped before the singleton is even created.
		if (methodName != null) {
			_GetInstance()._send(targetlistener, methodName, args);
		}
	}
}
