/*
 * Shows a dialog with a label, a progress bar and a cancel button that follows a running Transfer.
 * The working constructors build a JTransferHandler over the given sources and destinations or
 * transfer infos, bind the resource bundle to the default locale, build the lazily created
 * components, size the progress bar to the number of transfers and center the dialog on the parent
 * frame. Opening the window starts the handler on a new thread. The handler then feeds progress
 * back through getTransferStatus and disposes the dialog when the whole transfer ends. The cancel
 * button stops the transfer, which ends its loop and leads to that same disposal.
 */
package de.galtato.lib.jfc.io.transfer;

import de.galtato.lib.jfc.awt.General;

import java.awt.Frame;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.WindowConstants;

public class JTransfer extends JDialog implements Runnable
{
	/**
	 * Parent frame, used by initialize_post to center the dialog; it stays null with the
	 * no-argument constructor.
	 */
	private Frame myMain = null;
	/**
	 * Handler that runs the transfer and calls back into this dialog; it is created before
	 * initialize so jTransfer_Initialize can read its transfer count, and it stays null with the
	 * no-argument constructor.
	 */
	private JTransferHandler myTransfer = null;
    private JPanel ivjPanMain = null;
    private JButton ivjButCancel = null;
    private JPanel ivjPanContent = null;
    private JPanel ivjPanControl = null;

    /**
     * Routes the cancel button's action to connEtoC1 and this dialog's window-opened event to
     * connEtoC3; every other window event is ignored.
     */
    class IvjEventHandler implements java.awt.event.ActionListener, java.awt.event.WindowListener
    {
	public void actionPerformed(java.awt.event.ActionEvent e)
	{
	    if (e.getSource() == JTransfer.this.getButCancel())
		connEtoC1(e);
	}

	public void windowActivated(java.awt.event.WindowEvent e){}
	public void windowClosed(java.awt.event.WindowEvent e){}
	public void windowClosing(java.awt.event.WindowEvent e){}
	public void windowDeactivated(java.awt.event.WindowEvent e){}
	public void windowDeiconified(java.awt.event.WindowEvent e){}
	public void windowIconified(java.awt.event.WindowEvent e){}
	public void windowOpened(java.awt.event.WindowEvent e)
	{
	    if (e.getSource() == JTransfer.this)
		connEtoC3(e);
	}
    }
    /**
     * One shared listener, registered by initConnections on both the button and the window.
     */
    IvjEventHandler ivjEventHandler = new IvjEventHandler();
    private JLabel ivjLabTransfer = null;
    private JProgressBar ivjStaTransfer = null;
    
    
    /**
     * Loaded once with the JVM default locale when the class loads; initialize_pre reloads it for
     * Locale.getDefault(), and since the field is static the reload is seen by every instance.
     */
    private static ResourceBundle resJTransferLocale = ResourceBundle.getBundle("de/galtato/lib/jfc/io/transfer/JTransferLocale");

    /**
     * Builds the components only; no handler or parent is set, so this dialog cannot start or
     * report a transfer. run uses it for its own sample dialog.
     */
    public JTransfer() 
    {
    	super();
    	initialize();
    	
    }
    
    /**
     * Order matters: the handler must exist before initialize, whose jTransfer_Initialize reads
     * the transfer count, and initialize_pre must rebind the bundle before the getters read their
     * texts. Exceptions from the Transfer constructor, such as empty or mismatched arrays,
     * propagate to the caller.
     */
    public JTransfer(Frame parMain,Object[] parSource,Object[] parDestination) throws Exception
    {
    	super(parMain);
    	// The check can only follow super, which must come first; the parent is needed later for
    	// centering.
    	if (parMain==null)
    		throw (new IllegalArgumentException("parMain is null!"));

    	myMain = parMain;
    	myTransfer = new JTransferHandler(this,parSource,parDestination);
    	initialize_pre();
		initialize();
		initialize_post();
    }

    /**
     * Same build order as the array constructor, but takes prepared transfer infos directly.
     */
    public JTransfer(Frame parMain,TransferInfo[] parTransferInfos) throws Exception
    {
    	super(parMain);
    	if (parMain==null)
    		throw (new IllegalArgumentException("parMain is null!"));

    	myMain = parMain;
    	myTransfer = new JTransferHandler(this,parTransferInfos);
    	initialize_pre();
		initialize();
		initialize_post();
    }


    
    /**
     * Stops the running transfer.
     */
    public void butCancel_ActionPerformed(java.awt.event.ActionEvent actionEvent) 
    {
    	// Sets the transfer status to STOP; the polling loop notices within about 100 ms, cancels
    	// running units and reports the end, upon which the handler disposes this dialog.
    	myTransfer.stop();
    	return;
    }

    /**
     * connEtoC1:  (ButCancel.action.actionPerformed(java.awt.event.ActionEvent) --> JTransfer.butCancel_ActionPerformed(Ljava.awt.event.ActionEvent;)V)
     * @param arg1 java.awt.event.ActionEvent
     */
    private void connEtoC1(java.awt.event.ActionEvent arg1) 
    {
	// Any throwable from the handler goes to handleException, which discards it, so nothing is
	// thrown back into the event thread.
	try 
	{
	    this.butCancel_ActionPerformed(arg1);
	} 
	catch (java.lang.Throwable ivjExc) 
	{
	    handleException(ivjExc);
	}
    }

    /**
     * connEtoC2:  (JTransfer.initialize() --> JTransfer.jTransfer_Initialize()V)
     */
    private void connEtoC2() 
    {
	// Runs after the content pane and listeners are set; with the no-argument constructor
	// myTransfer is null and the resulting exception is discarded here.
	try 
	{
	    this.jTransfer_Initialize();
	} 
	catch (java.lang.Throwable ivjExc) 
	{
	    handleException(ivjExc);
	}
    }

    /**
     * connEtoC3:  (JTransfer.window.windowOpened(java.awt.event.WindowEvent) --> JTransfer.jTransfer_WindowOpened(Ljava.awt.event.WindowEvent;)V)
     * @param arg1 java.awt.event.WindowEvent
     */
    private void connEtoC3(java.awt.event.WindowEvent arg1) 
    {
	try 
	{
	    this.jTransfer_WindowOpened(arg1);
	} 
	catch (java.lang.Throwable ivjExc) 
	{
	    handleException(ivjExc);
	}
    }

    /**
     * Return the ButCancel property value.
     * @return javax.swing.JButton
     */
    private JButton getButCancel() 
    {
	// Created on the first call and cached afterwards; the layout getters call these repeatedly
	// and rely on that caching.
	if (ivjButCancel == null) 
	{
	    try 
	    {
		ivjButCancel = new javax.swing.JButton();
		ivjButCancel.setName("ButCancel");
		// For dialogs from the working constructors this mnemonic is replaced in initialize_post
		// by the localized one.
		ivjButCancel.setMnemonic('a');
		ivjButCancel.setText(resJTransferLocale.getString("cancel"));
	    } 
	    catch (java.lang.Throwable ivjExc) 
	    {
		handleException(ivjExc);
	    }
	}
	return ivjButCancel;
    }

    /**
     * Return the LabTransfer property value.
     * @return javax.swing.JLabel
     */
    private JLabel getLabTransfer() 
    {
	if (ivjLabTransfer == null) 
	{
	    try 
	    {
		ivjLabTransfer = new javax.swing.JLabel();
		ivjLabTransfer.setName("LabTransfer");
		ivjLabTransfer.setText(resJTransferLocale.getString("transfer"));
	    } 
	    catch (java.lang.Throwable ivjExc) 
	    {
		handleException(ivjExc);
	    }
	}
	return ivjLabTransfer;
    }

    /**
     * Return the PanContent property value.
     * @return javax.swing.JPanel
     */
    private JPanel getPanContent() 
    {
	if (ivjPanContent == null) 
	{
	    try 
	    {
		ivjPanContent = new javax.swing.JPanel();
		ivjPanContent.setName("PanContent");
		ivjPanContent.setLayout(new java.awt.GridBagLayout());

		java.awt.GridBagConstraints constraintsLabTransfer = new java.awt.GridBagConstraints();
		constraintsLabTransfer.gridx = 0; constraintsLabTransfer.gridy = 0;
		constraintsLabTransfer.insets = new java.awt.Insets(4, 4, 4, 4);
		// getPanContent returns the field assigned just above, so this call does not recurse.
		getPanContent().add(getLabTransfer(), constraintsLabTransfer);

		// The bar sits right of the label and takes all extra width (weightx 1.0 with horizontal
		// fill).
		java.awt.GridBagConstraints constraintsStaTransfer = new java.awt.GridBagConstraints();
		constraintsStaTransfer.gridx = 1; constraintsStaTransfer.gridy = 0;
		constraintsStaTransfer.fill = java.awt.GridBagConstraints.HORIZONTAL;
		constraintsStaTransfer.weightx = 1.0;
		constraintsStaTransfer.insets = new java.awt.Insets(4, 4, 4, 4);
		getPanContent().add(getStaTransfer(), constraintsStaTransfer);
	    } 
	    catch (java.lang.Throwable ivjExc) 
	    {
		handleException(ivjExc);
	    }
	}
	return ivjPanContent;
    }

    /**
     * Return the PanControl property value.
     * @return javax.swing.JPanel
     */
    private JPanel getPanControl() 
    {
	if (ivjPanControl == null) 
	{
	    try 
	    {
		ivjPanControl = new javax.swing.JPanel();
		ivjPanControl.setName("PanControl");
		ivjPanControl.setLayout(new java.awt.FlowLayout());
		// The button's name is passed as the constraint; FlowLayout does not use it.
		getPanControl().add(getButCancel(), getButCancel().getName());
	    } 
	    catch (java.lang.Throwable ivjExc) 
	    {
		handleException(ivjExc);
	    }
	}
	return ivjPanControl;
    }

    /**
     * Return the PanMain property value.
     * @return javax.swing.JPanel
     */
    private JPanel getPanMain() 
    {
	if (ivjPanMain == null) 
	{
	    try 
	    {
		ivjPanMain = new javax.swing.JPanel();
		ivjPanMain.setName("PanMain");
		ivjPanMain.setLayout(new java.awt.BorderLayout());
		// Label and bar fill the center, and the cancel button runs along the bottom edge.
		getPanMain().add(getPanContent(), "Center");
		getPanMain().add(getPanControl(), "South");
	    } 
	    catch (java.lang.Throwable ivjExc) 
	    {
		handleException(ivjExc);
	    }
	}
	return ivjPanMain;
    }


    /**
     * Return the StaTransfer property value.
     * @return javax.swing.JProgressBar
     */
    private JProgressBar getStaTransfer() 
    {
	if (ivjStaTransfer == null) 
	{
	    try 
	    {
		ivjStaTransfer = new javax.swing.JProgressBar();
		ivjStaTransfer.setName("StaTransfer");
	    } 
	    catch (java.lang.Throwable ivjExc) 
	    {
		handleException(ivjExc);
	    }
	}
	return ivjStaTransfer;
    }

	public Transfer getTransfer()
	{
		return(myTransfer);
	}

	/**
	 * Package-private access for JTransferHandler to set progress; the bar's maximum is the
	 * transfer count.
	 */
	JProgressBar getTransferStatus()
	{
		return(getStaTransfer());
	}

    /**
     * Called whenever the part throws an exception.
     * @param exception java.lang.Throwable
     */
    private void handleException(java.lang.Throwable exception) 
    {
    }

    /**
     * Initializes connections
     */
    private void initConnections() throws java.lang.Exception 
    {
	getButCancel().addActionListener(ivjEventHandler);
	this.addWindowListener(ivjEventHandler);
    }

    /**
     * Initialize the class.
     */
    private void initialize() 
    {
	try 
	{
	    setName("JTransfer");
	    // Closing the window only disposes it; ending the transfer from the dialog goes through
	    // the cancel button.
	    setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
	    // Starting size only; jTransfer_Initialize later packs the dialog to its preferred size.
	    setSize(291, 85);
	    setContentPane(getPanMain());
	    initConnections();
	    // Must come after setContentPane, because jTransfer_Initialize packs the finished layout.
	    connEtoC2();
	} 
	catch (java.lang.Throwable ivjExc) 
	{
	    handleException(ivjExc);
	}
    }

	/**
	 * Runs after the components exist. It replaces the button mnemonic with the first character of
	 * the localized mmc_cancel entry, then centers on the parent. A failure, such as a missing
	 * key, is recorded through Error.Add and skips the later step.
	 */
	private void initialize_post()
	{
		try
		{
			ResourceBundle res = resJTransferLocale;
 			// set accelerators
			getButCancel().setMnemonic(res.getString("mmc_cancel").charAt(0));
 			// center dialog
			General.CenterComponent(myMain,this);
		}
		catch (Exception e)
		{
			de.galtato.lib.jfc.common.Error.Add(e);
		}
	}

	/**
	 * Binds this dialog and the shared bundle to the current default locale; failures are recorded
	 * through Error.Add and leave the class-load bundle in place.
	 */
	private void initialize_pre()
	{
		try
		{
 			Locale loc = null;
			// 1. set current default locale
			loc = Locale.getDefault();
			setLocale(loc);
			// 2. bind resources
			resJTransferLocale = ResourceBundle.getBundle("de/galtato/lib/jfc/io/transfer/JTransferLocale",loc);

		}
		catch (Exception e)
		{
			de.galtato.lib.jfc.common.Error.Add(e);
		}
	}

    /**
     * jTransfer initializer called on initialize.
     */
    public void jTransfer_Initialize()
    {
    	// One bar step per transfer; the handler later sets the value to the number of ended
    	// transfers, e.g. maximum 3 and value 2 after the second of three ends.
    	int max = myTransfer.getCountTransferComplete();

	    getStaTransfer().setMaximum(max);
 		pack();
		return;
    }

    /**
     * Starts the transfer when the dialog is opened.
     */
    public void jTransfer_WindowOpened(java.awt.event.WindowEvent windowEvent) 
    {
		//open thread for transfer
		Thread t = new Thread(myTransfer);
		// Running the handler on its own thread keeps the polling loop in Transfer.start off the
		// event thread.
		t.start();
    }

	/**
	 * Shows a separate sample dialog built with the no-argument constructor, steps its bar in
	 * transfer, then disposes it; this instance's own transfer is not touched. Exceptions are
	 * recorded through Error.Add.
	 */
	public void run()
	{
		 try
		 {
			 JTransfer me = new JTransfer();
			 me.show();
			 me.transfer();
			 me.dispose();
		 }
		 catch (Exception e)
		 {
			 de.galtato.lib.jfc.common.Error.Add(e);
		 }
	}

 	/**
 	 * Advances the bar from 1 to 10, one step per second, on the calling thread, so it blocks for
 	 * up to ten seconds.
 	 */
 	private void transfer()
	{
		try
		{
			int i = 0;

			getStaTransfer().setMaximum(10);
			while (i < 10)
			{
				getStaTransfer().setValue(i+1);
				Thread.currentThread().sleep(1000);
				i++;
				// Stops early once the dialog is no longer valid or visible, e.g. after it was
				// closed.
				if (!isValid() || !isVisible())
					break;
			}
		}
		catch (Exception e)
		{
			de.galtato.lib.jfc.common.Error.Add(e);
		}
	}

}
