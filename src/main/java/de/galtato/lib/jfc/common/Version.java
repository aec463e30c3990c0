package de.galtato.lib.jfc.common;

/**
* Version ...
* <br>
*/
public class Version
{
		int myVer1 = 0;
	    int myVer2 = 0;
	    int myVer3 = 0;
	    
	    long myVerNumericL = 0;
	    double myVerNumericD = (double)0;
	    
		protected String myVerOriginal = null;
		
		public Version() {
		}
		
		/**
		* Erzeugt eine Version aus dem Versions-String.
		* <br>
		*
		* @param parVersion Versions-String
		* @throws Exception
		*/
		public Version(String parVersion) throws Exception {
			
			super();
			
			if (Check.isEmptyTrim(parVersion))
			{
				throw new IllegalArgumentException("parVersion");						
			}
			
			myVerOriginal = parVersion;
			
			initVersions();
			initNumeric();
			
		}

		/**
		* equals.
		* <br>
		*/
		@Override
		public boolean equals(Object value) {
			
			try {
				if (value == null)
					return false;
				
				if (value.getClass() != this.getClass())
					return false;
				
				Version v2 = (Version)value;
				return equals(v2);
				  
			}
			catch(Exception e) {
				//beim Cast
			}
		    
			return false;
		  
		}
		
		/**
		* hashCode, the same for versions that are equal ignoring case.
		* <br>
		*/
		@Override
		public int hashCode() {
			return myVerOriginal == null ? 0 : myVerOriginal.toLowerCase().hashCode();
		}

		/**
		* equals.
		* <br>
		*/
		public boolean equals(Version value) {
			
			return myVerOriginal.equalsIgnoreCase(value.myVerOriginal);
				      
		}

		/**
		* compareTo.
		* <br>
		*/		
		public int compareTo(Object o) {
			
			Version v2 = (Version)o;	
			
			return compareTo(v2);
			
		}

		/**
		* compareTo.
		* <br>
		*/		
		public int compareTo(Version parValue) {
		
			if (parValue==null)
				throw new IllegalArgumentException("Null");	
				
	        if (myVerNumericL == parValue.myVerNumericL) {
	          return 0;
	        } else if (myVerNumericL < parValue.myVerNumericL) {
	          return -1;
	        } else {
	          return +1;
	        }
	        
		}

		/**
		* Get Numeric Double Value.
		* <br>
		*/
		public double getNumericD() {
			
			return myVerNumericD;
			
		}

		/**
		* Get Numeric Value.
		* <br>
		*/	
		public long getNumericL() {
			
			return myVerNumericL;
			
		}

		/**
		* Get part1.
		* <br>
		* Version: xx.1.2.345
		*/  
		public int getPart1() {
			
			return myVer1;	
			
		}

		/**
		* Get part2.
		* <br>
		* Version: 1.xx.2.345
		*/  
		public int getPart2() {
			
			return myVer2;
			
		}

		/**
		* Get part3.
		* <br>
		* Version: 1.2.xx.345
		*/
		public int getPart3() {
			
			return myVer3;
			
		}

		/**
		* Init Numeric Value (long).
		* <br>
		*/
		protected void initNumeric() {
			      
			  long i = 0;
		      i =  myVer1*1000000;
		      i += (myVer2*1000);
		      i += myVer3;
		      
		      // set value
		      myVerNumericL = i;
		      
		      StringBuffer sb = new StringBuffer("");
		      
		      sb.append(myVer1);
		      sb.append(".");
		      sb.append(myVer2);
		      
		      Double dbl = new Double(sb.toString());
		      
		      myVerNumericD = dbl;
			
		}

		/**
		* Init Versions.
		* <br>
		*/
		protected void initVersions() {
			
			Integer TestInt = null;
		    int i = 0;
		    int myPart = 0;
		    int p1 = 0;
		    int p2 = 0;
		    String mypart = null;

		    // VER.Part1.Part2.Part3.Part4
		    
		    if (myVerOriginal == null)
		    {
		    	return;  	
		    }

		    myVerOriginal = myVerOriginal.trim();
		    
		    do
		    {
		        //------------------------------------------------------------
		        // bis .
		        //------------------------------------------------------------
		        i = 0;
		        p2 = myVerOriginal.indexOf(".", p1);
		        
		        if (p2 != -1)
		        {
		          mypart = myVerOriginal.substring(p1, p2);		            
		        }
		        else
		        {
		          mypart = myVerOriginal.substring(p1);
		        }
		        
		        try 
		        {
		          if (mypart.length() > 3) // maximal 3 Ziffern
		          {
		            mypart = mypart.substring(0, 3);
		          }
		          
		          TestInt = new Integer(mypart);
		          i = TestInt.intValue();
		        } 
		        catch (Exception e) 
		        {
		          // automatisch 0, wenn fehler aufgetaucht
		          i = 0;
		        }
		        
		        switch (myPart) {
		          case 0:
		            myVer1 = i;
		            break;
		          case 1:
		            myVer2 = i;
		            break;
		          case 2:
		            myVer3 = i;
		            break;
		        }

		        // Neu bezogen auf die nächste Stelle
		        p1 = p2 + 1;

		        // input Position
		        myPart++;

		    } while (p2 != -1);
			
		}

	  /**
	   * Version als String.<br>
	   * 
	   * @return Version
	   */
	  public String toString() {

	    // Version als String zurück wie Sie eingegeben wurde
	    return myVerOriginal;

	  }
}
