// Stand-in for xUtils 2's RequestParams: the body parameters of a request, files included.
package com.lidroid.xutils.http;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RequestParams {

	/** One parameter: a text value, or a file with its MIME type. */
	public static class Param {
		public final String name;
		public final String value;
		public final File file;
		public final String mimeType;

		Param(String name, String value, File file, String mimeType) {
			this.name = name;
			this.value = value;
			this.file = file;
			this.mimeType = mimeType;
		}
	}

	private final List<Param> bodyParams = new ArrayList<Param>();

	public void addBodyParameter(String name, String value) {
		bodyParams.add(new Param(name, value, null, null));
	}

	public void addBodyParameter(String name, File file, String mimeType) {
		bodyParams.add(new Param(name, null, file, mimeType));
	}

	public List<Param> getBodyParams() {
		return bodyParams;
	}
}
