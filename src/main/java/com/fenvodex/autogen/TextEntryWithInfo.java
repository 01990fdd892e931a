/*
 * Extends EditText to report text changes and Done/Go keyboard actions to script functions named
 * by the caller, each with the full current text as the only string argument. It can also switch
 * to a numeric keyboard or apply an upper or lower case override. Both of these work by calling
 * setInputType, so the last call decides the keyboard type.
 */
package com.fenvodex.autogen;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class TextEntryWithInfo extends EditText
{
	private String m_UpdatedScriptFunction = null;
	private String m_ReturnScriptFunction = null;

	private boolean m_LimitToNumbers = false;
	
	public enum CaseOverride 
	{
    	None,
    	Upper,
    	Lower
    };
    private CaseOverride m_CaseOverride = CaseOverride.None;

	
	public TextEntryWithInfo(Context context) 
	{
        super(context);
    }

    public TextEntryWithInfo(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public TextEntryWithInfo(Context context, AttributeSet attrs, int defStyle)
    {
        super(context,attrs,defStyle); 
    }
    
    public void setCaseOverride(CaseOverride override)
    {
    	m_CaseOverride = override;
    	
		// Only the text already present is converted here. For Upper, later typing gets just the
		// caps keyboard hint, and for Lower it gets no hint at all.
		String newText = this.getText().toString();
    	switch(m_CaseOverride)
    	{
	    	case None:
	    		// Replacing the input type also removes a numeric type set by setLimitToNumbers,
	    		// while m_LimitToNumbers keeps its value.
	    		setInputType(InputType.TYPE_CLASS_TEXT);
	    		break;
	    	case Upper:
	    		setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
	    		newText=newText.toUpperCase();
	    		break;
	    	case Lower:
	    		setInputType(InputType.TYPE_CLASS_TEXT);
	    		newText=newText.toLowerCase();
	    		break;
    	}
    	// Setting the text fires onTextChanged, so the update script function also sees the
    	// converted text.
    	super.setText(newText);
    }
    
	public void setUpdatedScriptFunction(String function)
	{        			
		m_UpdatedScriptFunction = function;
	}
	
	public void setReturnScriptFunction(String function)
	{        			
		m_ReturnScriptFunction = function;
	}
	
	public void setLimitToNumbers(boolean limitToNumbers)
	{
		// The input type changes only when the flag flips, so repeating the same value leaves it
		// as it is.
		if ((m_LimitToNumbers==true) && (limitToNumbers==false))
		{
			setInputType(InputType.TYPE_CLASS_TEXT);
		}
		else if ((m_LimitToNumbers==false) && (limitToNumbers==true))
		{
			setInputType(InputType.TYPE_CLASS_NUMBER);		
		}
		m_LimitToNumbers = limitToNumbers;
	}
	
	@Override
	public void onEditorAction(int actionCode) 
	{
	  // Other action codes are ignored, and super is never called, so no action gets EditText's
	  // default handling.
	  if (actionCode == EditorInfo.IME_ACTION_DONE || actionCode==EditorInfo.IME_ACTION_GO)
	  {
		  InputMethodManager in = (InputMethodManager) CustomApplication.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		  // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED.
		  in.hideSoftInputFromWindow(getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		  
		  if (m_ReturnScriptFunction!=null)
		  {
		     	ScriptState.FunctionArg[] arguments = new ScriptState.FunctionArg[1];
				arguments[0] = new ScriptState.StringFunctionArg(getText().toString());
		    	ScriptState.CallFunction(m_ReturnScriptFunction, arguments);
		  }
	  }
	}
    

	@Override
	protected void onTextChanged(CharSequence text, int start,  int lengthBefore, int lengthAfter)
	{
		if (m_UpdatedScriptFunction!=null)
		{
	     	ScriptState.FunctionArg[] arguments = new ScriptState.FunctionArg[1];
			// The whole current text is passed, not just the changed range given by start and the
			// lengths.
			arguments[0] = new ScriptState.StringFunctionArg(this.getText().toString());
	    	ScriptState.CallFunction(m_UpdatedScriptFunction, arguments);
		}
	}

}
