/*
 * Packs two signed 16-bit values into one 32-bit int, x in the high half and y in the low half,
 * and unpacks them again; setXY undoes getXY for every pair of shorts. Equality compares the pair
 * in order, or in either order when transitive is true, and hashCode adds both parts so swapped
 * pairs hash alike.
 */
package de.galtato.lib.jfc.common;

// -----------------------------------------------------------------------------
/// Mini-Matrix einer Java-Integer-Zahl (32 Bit mit Vorzeichen).
// -----------------------------------------------------------------------------
//
public final class MiniMatrixInt {
	private short fieldX = 0;
	private short fieldY = 0;
	//
	private boolean transitive = false;
	
	public MiniMatrixInt() {
		super();
	}
	
	public MiniMatrixInt( final int parXY ) {
		super();
		this.setXY( parXY );
	}
	
	public MiniMatrixInt( final short parX, final short parY ) {
		super();
		this.setX( parX );
		this.setY( parY );
	}
	
	@Override
	public boolean equals( final Object o ) {
		if ( o.getClass() == this.getClass() ) {
			final MiniMatrixInt ico = ( MiniMatrixInt )o;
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
	
	public boolean equals( final MiniMatrixInt ico ) {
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
	
	public short getX() {
		return this.fieldX;
	}
	
	public int getXY() {
		int xy = 0;
		// y is widened to int with its sign, so a negative y would borrow from the high half;
		// adding 65536 keeps only its 16 low bits. Example: x 1234 and y -5678 give 80871424 plus
		// 59858, which is 80931282.
		int vz = 0;
		xy = this.fieldX;
		xy <<= 16;
		vz = this.fieldY;
		if ( vz < 0 ) {
			vz += 65536;
		}
		xy += vz;
		return xy;
	}
	
	public short getY() {
		return this.fieldY;
	}
	
	/// main() Method to test MiniMatrixInt
	public static void main( final String[] args ) {
		
		String s = null;
		
		short x = 1234;
		short y = -5678;
		int xy = 0;
		
		MiniMatrixInt mm = new MiniMatrixInt();
		mm.setX( x );
		mm.setY( y );
		xy = mm.getXY();
		
		s = Integer.toBinaryString( x );
		s = Integer.toBinaryString( y );
		s = Integer.toBinaryString( xy );
		
		mm.setXY( 0 );
		mm.setXY( xy );
		
		x = mm.getX();
		y = mm.getY();
	}
	
	public void rotateXY() {
		short tmp = this.fieldX;
		this.fieldX = this.fieldY;
		this.fieldY = tmp;
	}
	
	public void setX( final short newFieldX ) {
		this.fieldX = newFieldX;
	}
	
	public void setXY( final int parXY ) {
		
		short x = 0;
		short y = 0;
		int xy = parXY;
		
		// The cast keeps the low 16 bits as y, and the arithmetic shift brings the high half down
		// with its sign, so 80931282 yields y -5678 and x 1234.
		y = ( short )xy;
		xy >>= 16;
		x = ( short )xy;
		
		setX( x );
		setY( y );
	}
	
	public void setY( final short newFieldY ) {
		this.fieldY = newFieldY;
	}
}
