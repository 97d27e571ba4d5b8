/*
 * Holds a header, an item list, a meta block and a label, all immutable; the constructor's
 * errorMessage argument is stored as label.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class RequestConfig
{
	public static final int DEFAULT_CODE=0;
	public final Header header;
	public final List items;
	public final Meta meta;
	public final String label;

	static
	{
		Collections.unmodifiableList(new ArrayList());
	}

	public RequestConfig(Header header, List items, Meta meta, String errorMessage)
	{
		this.header=header;
		this.items=items;
		this.meta=meta;
		this.label=errorMessage;
	}
}
