/*
 * Holds one replaceable reference of any type. The content is null until it is set by the
 * constructor or by setContent, and subclasses can reach the field directly.
 */
package de.galtato.lib.jfc.common;

// -----------------------------------------------------------------------------
/// Container fuer ein lose verkoppeltes Java-Objekt.
// -----------------------------------------------------------------------------
//
public class ObjectContainer {
	protected Object myContent = null;
	
	public ObjectContainer() {
		super();
	}
	
	public ObjectContainer( final Object parContent ) {
		super();
		this.myContent = parContent;
	}
	
	public Object getContent() {
		return this.myContent;
	}
	
	public void setContent( final Object parContent ) {
		this.myContent = parContent;
	}
}
