/*
 * Passes calls from Java to native script functions named by a signature string, with or without
 * an array of typed arguments. Each FunctionArg subclass sets Type to its matching ArgType in
 * every constructor.
 */
package com.fenvodex.autogen;

import java.util.HashMap;

public class ScriptState 
{
	public enum ArgType
	{
		Bool,
		Int,
		Float,
		Double,
		String,
		HashMapArray
	}
	
	/**
	 * Type records which subclass an argument is, and so which Value field it carries.
	 */
	public static class FunctionArg
	{
		public ArgType Type;
	}
	
	public static class BoolFunctionArg extends FunctionArg
	{
		public boolean Value;
		
		/**
		 * Without an argument, Value keeps Java's default: false here, and 0, 0.0 or null in the
		 * other classes.
		 */
		public BoolFunctionArg()
		{
			this.Type = ArgType.Bool;
		}
		
		public BoolFunctionArg(boolean value)
		{
			this.Type = ArgType.Bool;
			this.Value = value;
		}
	}
	
	public static class IntFunctionArg extends FunctionArg
	{
		public int Value;
		
		public IntFunctionArg()
		{
			this.Type = ArgType.Int;
		}
		
		public IntFunctionArg(int value)
		{
			this.Type = ArgType.Int;
			this.Value = value;
		}
	}
	
	public static class FloatFunctionArg extends FunctionArg
	{
		public float Value;
		
		public FloatFunctionArg()
		{
			this.Type = ArgType.Float;
		}
		
		public FloatFunctionArg(float value)
		{
			this.Type = ArgType.Float;
			this.Value = value;
		}
	}
	
	public static class DoubleFunctionArg extends FunctionArg
	{
		public double Value;
		
		public DoubleFunctionArg()
		{
			this.Type = ArgType.Double;
		}
		
		public DoubleFunctionArg(double value)
		{
			this.Type = ArgType.Double;
			this.Value = value;
		}
	}
	
	public static class StringFunctionArg extends FunctionArg
	{
		public String Value;
		
		public StringFunctionArg()
		{
			this.Type = ArgType.String;
		}
		
		public StringFunctionArg(String value)
		{
			this.Type = ArgType.String;
			this.Value = value;
		}
	}
	
	public static class HashMapArrayFunctionArg extends FunctionArg
	{
		public HashMap[] Value;
		
		/**
		 * This class has only a no-arg constructor, so Value stays null until it is assigned.
		 */
		public HashMapArrayFunctionArg()
		{
			this.Type = ArgType.HashMapArray;
		}
	}
	
	public static void CallFunction(String functionName)
	{
		CallFunctionNative(functionName);
	}
	
	public static void CallFunction(String functionName, FunctionArg[] args)
	{
		CallFunctionNativeWithArgs(functionName, args);
	}
	
	/**
	 * Native methods must be linked at runtime; calling one before its library is loaded throws
	 * UnsatisfiedLinkError.
	 */
	private static native void CallFunctionNative(String functionName);
	private static native void CallFunctionNativeWithArgs(String functionName, FunctionArg[] args);	
	
}
