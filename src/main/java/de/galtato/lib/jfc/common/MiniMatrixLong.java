/*
 * Packs two signed 32-bit ints into one 64-bit long, x in the high half and y in the low half,
 * with getXY, and splits them again with setXY. When transitive is set, equals accepts the pair in
 * either order, and hashCode adds both parts so swapped pairs hash alike. rotateXY swaps x and y
 * in place.
 */
package de.galtato.lib.jfc.common;

// -----------------------------------------------------------------------------
/// Mini-Matrix einer Java-Long-Zahl (64 Bit mit Vorzeichen).
// -----------------------------------------------------------------------------
//
public final class MiniMatrixLong {
	private int fieldX = 0;
	private int fieldY = 0;
	//
	private boolean transitive = false;
	
	public MiniMatrixLong() {
		super();
	}
	
	public MiniMatrixLong( final int parX, final int parY ) {
		super();
		this.setX( parX );
		this.setY( parY );
	}
	
	public MiniMatrixLong( final long parXY ) {
		super();
		this.setXY( parXY );
	}
	
	@Override
	public boolean equals( final Object o ) {
		if ( o.getClass() == this.getClass() ) {
			final MiniMatrixLong ico = ( MiniMatrixLong )o;
			return this.equals( ico );
		} else {
			return false;
		}
	}
	
	@Override
	public int hashCode() {
		// the same for (x, y) and (y, x), as a transitive matrix equals both
		return this.fieldX + this.fieldY;
	}
	
	public boolean equals( final MiniMatrixLong ico ) {
		if ( this.transitive ) {
			if ( ( ( this.fieldX == ico.fieldX ) && ( this.fieldY == ico.fieldY ) ) ||
			     ( ( this.fieldX == ico.fieldY ) && ( this.fieldY == ico.fieldX ) ) ) {
				return true;
			} else {
				return false;
			}
		} else {
			if ( ( this.fieldX == ico.fieldX ) &&
			     ( this.fieldY == ico.fieldY ) ) {
				return true;
			} else {
				return false;
			}
		}
	}
	
	public int getX() {
		return this.fieldX;
	}
	
	public long getXY() {
		long xy = 0;
		long vz = 0;
		xy = this.fieldX;
		xy <<= 32;
		vz = this.fieldY;
		// Subtracting -4294967296 adds 2^32, turning a negative y into its unsigned 32-bit value
		// so it does not borrow from x. Example: x 1234 and y -5678 give 5299989643264 plus
		// 4294961618, which is 5304284604882.
		if ( vz < 0 ) {
			vz -= -4294967296L;
		}
		xy += vz;
		return xy;
	}
	
	public int getY() {
		return this.fieldY;
	}
	
	public boolean isTransitive() {
		return this.transitive;
	}
	
	/// main() Method to test MiniMatrixLong
	public static void main( final String[] args ) {
		
		int x = 1234;
		int y = -5678;
		long xy = 0;
		
		MiniMatrixLong mm = new MiniMatrixLong();
		mm.setX( x );
		mm.setY( y );
		xy = mm.getXY();
		
		mm.setXY( 0 );
		mm.setXY( xy );
		
		x = mm.getX();
		y = mm.getY();
	}
	
	public void rotateXY() {
		int tmp = this.fieldX;
		this.fieldX = this.fieldY;
		this.fieldY = tmp;
	}
	
	public void setTransitive( final boolean newTransitive ) {
		this.transitive = newTransitive;
	}
	
	public void setX( final int newFieldX ) {
		this.fieldX = newFieldX;
	}
	
	public void setXY( final long parXY ) {
		
		int x = 0;
		int y = 0;
		long xy = parXY;
		
		// The int cast keeps the low 32 bits as y, and the signed shift restores x with its sign,
		// so 5304284604882 splits back into 1234 and -5678.
		y = ( int )xy;
		xy >>= 32;
		x = ( int )xy;
		
		setX( x );
		setY( y );
	}
	
	public void setY( final int newFieldY ) {
		this.fieldY = newFieldY;
	}
}
