/*
 * Feedback screen: the user types into an EditText, and after each change a TextWatcher writes the
 * current length into a counter. The submit button shows a toast asking for input when the field
 * is empty, or a thank-you toast otherwise. Nothing in this class sends the text anywhere.
 */
package com.obrevel.shopping.mine.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obrevel.shopping.common.WzActivity;
import com.obrevel.shopping.main.controller.R;

public class QuestionReturnActivity extends WzActivity {
	private EditText retrun_question_edit;
	private TextView input_text_nums;
	/**
	 * Starts at 0 and nothing in this class changes it, so the counter shows the plain text
	 * length.
	 */
	private int num=0;
	private LinearLayout submit_return_question;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.return_question);
		findViewById();
		setListener();
		initView();
	}

	@Override
	protected void findViewById() {
		retrun_question_edit = (EditText) findViewById(R.id.retrun_question_edit);
		input_text_nums = (TextView) findViewById(R.id.input_text_nums);
		submit_return_question = (LinearLayout) findViewById(R.id.submit_return_question);
	}

	@Override
	protected void initView() {
		initBackView();
	}

	@Override
	protected void setListener() {
		submit_return_question.setOnClickListener(this);
		retrun_question_edit.addTextChangedListener(new TextWatcher() {
		    // Set in onTextChanged, which the TextWatcher contract calls before afterTextChanged,
		    // so it holds the latest text when afterTextChanged runs.
		    private CharSequence temp;
		    private int selectionStart;
		    private int selectionEnd;
		    public void onTextChanged(CharSequence s, int start, int before,
		            int count) {
		        temp = s;
		        System.out.println("s="+s);
		    }

		    public void beforeTextChanged(CharSequence s, int start, int count,
		            int after) {

		    }

		    public void afterTextChanged(Editable s) {
		        /* 设置当前字数为已输入的字数 */
		    	int number=num+s.length();
		        input_text_nums.setText(number+"");
		        /* 光标移动的时候需要用到 */
		        selectionStart = retrun_question_edit.getSelectionStart();
		        selectionEnd = retrun_question_edit.getSelectionEnd();

		        if(temp.length()<num)
		        {
		        s.delete(selectionStart + 1, selectionEnd);	
		        int tempSelection = selectionStart;
                retrun_question_edit.setText(s);
                retrun_question_edit.setSelection(tempSelection);
		        }
		    }

		});
	}
	/**
	 * WzActivity sees the click first; this switch handles only the submit button registered in
	 * setListener.
	 */
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.submit_return_question:
			// Only a completely empty field gets the prompt. Text of only spaces counts as input.
			if(retrun_question_edit.getText().toString().equals("")){
				// The toast text means "Please enter your feedback".
				Toast.makeText(getApplicationContext(), "请输入您的意见", Toast.LENGTH_SHORT).show();	
			}else{
				// The toast text means "Submitted successfully, thank you for your feedback";
				// apart from the toast, nothing is done with the entered text.
				Toast.makeText(getApplicationContext(), "提交成功，谢谢您的意见", Toast.LENGTH_LONG).show();
			}
			break;
		}
	}
}
